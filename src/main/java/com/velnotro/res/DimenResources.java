/*
 * Assigns each dimension name a fixed int identifier, and the 20 values cover 0x7f080000 to
 * 0x7f080013 once each. As compile-time constants they are copied into each class that reads them,
 * so a changed number only reaches those classes once they are recompiled.
 */
package com.velnotro.res;

public final class DimenResources
{
	public static final int tvLogin = 0x7f080000;
	public static final int btnTextSize = 0x7f080001;
	public static final int etTextSize = 0x7f080002;
	public static final int tvTipsTextSize = 0x7f080003;
	public static final int tvTitleTextSize = 0x7f080004;
	public static final int tvDescTextSize = 0x7f080005;
	public static final int marginLeftLogin = 0x7f080006;
	/**
	 * Two pairs are declared out of value order: divider_width is 0x7f080008 while
	 * place_image_size after it is 0x7f080007, and profile_picture_height 0x7f08000a precedes
	 * width 0x7f080009.
	 */
	public static final int com_facebook_picker_divider_width = 0x7f080008;
	public static final int com_facebook_picker_place_image_size = 0x7f080007;
	public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f08000a;
	public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f080009;
	public static final int com_facebook_loginview_padding_left = 0x7f08000b;
	public static final int com_facebook_loginview_padding_right = 0x7f08000c;
	public static final int com_facebook_loginview_padding_top = 0x7f08000d;
	public static final int com_facebook_loginview_padding_bottom = 0x7f08000e;
	public static final int com_facebook_loginview_compound_drawable_padding = 0x7f08000f;
	public static final int com_facebook_loginview_text_size = 0x7f080010;
	public static final int com_facebook_profilepictureview_preset_size_small = 0x7f080011;
	public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f080012;
	public static final int com_facebook_profilepictureview_preset_size_large = 0x7f080013;
}
