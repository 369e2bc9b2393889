/*
 * Holds int identifiers for dimension values; the seven constants run consecutively from tvLogin
 * (2131230720) to marginLeftLogin (2131230726) in declaration order.
 */
package com.velnotro;

/**
 * Resources that provide dimensions.
 */
public final class DimenRes {

	public static final int tvLogin = 2131230720;
	public static final int btnTextSize = 2131230721;
	public static final int etTextSize = 2131230722;
	public static final int tvTipsTextSize = 2131230723;
	public static final int tvTitleTextSize = 2131230724;
	public static final int tvDescTextSize = 2131230725;
	public static final int marginLeftLogin = 2131230726;
}
