/*
 * Two int identifiers; activity_main here differs from LayoutResources.activity_main.
 */
package com.velnotro.res;

public final class MiscResources
{
	public static final int activity_main = 0x7f0a0000;
	public static final int wayi_sdk = 0x7f0a0001;
}
