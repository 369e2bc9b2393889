/*
 * Declares a final class holding no fields, methods or constants.
 */
package com.velnotro.res;

public final class GeneralConstants {
}
