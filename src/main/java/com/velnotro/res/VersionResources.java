package com.velnotro.res;

// Resource id of the Google Play services version integer.
public final class VersionResources
{
	/**
	 * The type byte 0x07 holds only this one integer, at index 0.
	 */
	public static final int google_play_services_version = 0x7f070000;
}
