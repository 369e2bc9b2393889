package com.velnotro;

/**
 * Version constants.
 */
public class VersionInfo {

	/**
	 * The name of the current version.
	 */
	public static final String VERSION_NAME = "2.3.140325";

	/**
	 * The version code.
	 */
	public static final int VERSION_CODE = 8;

	/**
	 * The date of the build in readable format.
	 */
	public static final String RELEASE_DATE = "2014/03/25";

}
