/*
 * Holds a single int identifier, wayi_sdk, as a compile-time constant that callers inline.
 */
package com.velnotro;

/**
 * Miscellaneous resources.
 */
public final class MiscRes {

	public static final int wayi_sdk = 2131361793;

}
