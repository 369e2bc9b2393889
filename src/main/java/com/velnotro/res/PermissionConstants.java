/*
 * One permission name, joined from two literals at compile time.
 */
package com.velnotro.res;

/**
 * Application specific permissions
 */
public final class PermissionConstants {

	public static final String C2D_MESSAGE_PERMISSION = "com.velnotro.fk." + "permission.C2D_MESSAGE";
}
