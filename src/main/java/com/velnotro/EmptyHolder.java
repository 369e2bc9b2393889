package com.velnotro;

/**
 * Holds no resources.
 */
public final class EmptyHolder {
}
