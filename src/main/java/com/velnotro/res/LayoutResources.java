/*
 * Assigns each layout name a fixed int identifier, and the 28 values fill 0x7f030000 to 0x7f03001b
 * exactly once. As compile-time constants they are copied into any class that reads them.
 */
package com.velnotro.res;

public final class LayoutResources
{
    public static final int account_settings_dialog = 0x7f030000;
    public static final int activity_binding_account = 0x7f030001;
    /**
     * activity_main here is 0x7f030002, a different number from MiscResources.activity_main
     * (0x7f0a0000), so the class qualifier decides which one is meant.
     */
    public static final int activity_main = 0x7f030002;
    public static final int activity_splash = 0x7f030003;
    public static final int com_facebook_login_activity_layout = 0x7f030005;
    public static final int com_facebook_picker_activity_circle_row = 0x7f030006;
    public static final int com_facebook_picker_checkbox = 0x7f030007;
    public static final int com_facebook_picker_image = 0x7f030008;
    public static final int com_facebook_picker_list_row = 0x7f030009;
    public static final int com_facebook_picker_list_section_header = 0x7f03000a;
    public static final int com_facebook_picker_search_box = 0x7f03000b;
    public static final int com_facebook_picker_title_bar = 0x7f03000c;
    public static final int com_facebook_picker_title_bar_stub = 0x7f03000d;
    public static final int com_facebook_placepickerfragment_list_row = 0x7f03000f;
    public static final int com_facebook_search_bar_layout = 0x7f030010;
    public static final int com_facebook_usersettingsfragment = 0x7f030011;
    public static final int contact_customer_service = 0x7f030012;
    public static final int customer_service_view = 0x7f030013;
    public static final int google_billing_activity = 0x7f030014;
    public static final int member_agreement_activity = 0x7f030015;
    public static final int register_check_view = 0x7f030016;
    public static final int register_password_view = 0x7f030017;
    public static final int register_phone_view = 0x7f030018;
    public static final int start_activity = 0x7f030019;
    public static final int wayi_login_activity = 0x7f03001a;
    public static final int webview = 0x7f03001b;
    /**
     * The last two entries are declared out of place but fill the two gaps in the sequence above.
     * com_facebook_friendpickerfragment is 0x7f030004, between activity_splash and
     * com_facebook_login_activity_layout. com_facebook_placepickerfragment is 0x7f03000e, between
     * com_facebook_picker_title_bar_stub and com_facebook_placepickerfragment_list_row.
     */
    public static final int com_facebook_friendpickerfragment = 0x7f030004;
    public static final int com_facebook_placepickerfragment = 0x7f03000e;
}
