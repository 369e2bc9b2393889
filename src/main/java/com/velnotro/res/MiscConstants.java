/*
 * Declares a final class with no members, so it defines nothing.
 */
package com.velnotro.res;

public final class MiscConstants {
}
