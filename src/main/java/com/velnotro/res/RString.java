/*
 * Declares int identifiers for string resources, one public static final constant per name, with
 * no methods. Each is a compile-time constant, so Java copies its value into every class that
 * reads it, and a changed value takes effect only after those classes are recompiled. Each value
 * must equal the id of the same string in the packaged resource table. Resources.getString throws
 * Resources.NotFoundException for an id that table lacks, and a wrong id that does exist silently
 * yields another string. Declaration order does not follow numeric order, so a new entry must be
 * checked against the whole class for collisions.
 */
package com.velnotro.res;

/**
 * ■RString.java
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━
 * 字串資源類別
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━
 */
public final class RString {

  /**
   * Every value shares the upper bits 0x7f0600 and differs only in the low byte, which runs from
   * 0x00 to 0x8c across the class.
   */
  public static final int app_name                                        = 0x7f06001a;

  public static final int about_wayi_sdk                                  = 0x7f06001c;
  public static final int facebook_app_id                                 = 0x7f06001b;

  /**
   * The auth_client_ entries take low bytes 0x14 through 0x19, one per line in order.
   */
  public static final int auth_client_using_bad_version_title             = 0x7f060014;
  public static final int auth_client_needs_enabling_title                = 0x7f060015;
  public static final int auth_client_needs_installation_title           = 0x7f060016;
  public static final int auth_client_needs_update_title                 = 0x7f060017;
  public static final int auth_client_play_services_err_notification_msg = 0x7f060018;
  public static final int auth_client_requested_by_msg                   = 0x7f060019;
  public static final int automatic_verification                          = 0x7f060024;
  public static final int cancel                                          = 0x7f060026;
  public static final int check_string                                    = 0x7f06001e;
  public static final int determine                                       = 0x7f060027;
  public static final int login                                          = 0x7f060022;
  public static final int member_authentication_code                      = 0x7f060025;
  public static final int common_country                                  = 0x7f060028;
  public static final int other_countries                                 = 0x7f060029;
  public static final int parameter_incorrect                            = 0x7f06002a;
  public static final int back                                       = 0x7f06002b;
  public static final int fill_verification_code                          = 0x7f06002c;
  public static final int confirm_submit                                  = 0x7f06002d;
  public static final int api_error_msg                                   = 0x7f06002e;

  /**
   * These are listed alphabetically, not by value: sending (0x21) follows please_wait (0x1f),
   * while setting (0x20) comes after server_error (0x1d).
   */
  public static final int please_wait                                    = 0x7f06001f;
  public static final int sending                                    = 0x7f060021;
  public static final int server_error                                    = 0x7f06001d;
  public static final int setting   =0x7f060020;
  public static final int verification                                    = 0x7f060023;
  /**
   * The six login-screen entries cover 0x5f to 0x64, with the title entry (0x5f) listed after
   * account, password, problem and login.
   */
  public static final int wayi_login_activity_account                     = 0x7f060060;
  public static final int wayi_login_activity_password                    = 0x7f060061;
  public static final int wayi_login_activity_login_problem               = 0x7f060062;
  public static final int wayi_login_activity_login                       = 0x7f060063;
  public static final int wayi_login_activity_title                       = 0x7f06005f;
  public static final int wayi_login_activity_regeister                   = 0x7f060064;
  public static final int title_activity_binding_account                  = 0x7f06006e;
  public static final int hello_world                                     = 0x7f060070;
  public static final int action_settings                                 = 0x7f06006f;
  /**
   * member_letter and the eight tv entries fill 0x65 through 0x6d in declaration order; 0x6e to
   * 0x70 appear just above in mixed order.
   */
  public static final int member_letter                                   = 0x7f060065;
  public static final int tvPersonalInformation                           = 0x7f060066;
  public static final int tvPersonalInformationWord                       = 0x7f060067;
  public static final int tvMemberConsent                                 = 0x7f060068;
  public static final int tvMemberConsentWord                             = 0x7f060069;
  public static final int tvPrivacyPolicy                                 = 0x7f06006a;
  public static final int tvPrivacyPolicyWord                             = 0x7f06006b;
  public static final int tvTermsService                                  = 0x7f06006c;
  public static final int tvTermsServiceWord                              = 0x7f06006d;
  public static final int title_activity_main                             = 0x7f06008b;
  /**
   * Its value 0x0d fills the one gap in the Google Play services block further down, whose values
   * otherwise cover 0x00 to 0x11.
   */
  public static final int common_google_play_services_unknown_issue       = 0x7f06000d;
  public static final int common_signin_button_text                       = 0x7f060012;
  public static final int common_signin_button_text_long                  = 0x7f060013;
  public static final int app_id                                          = 0x7f06008c;
  /**
   * The customer-service and contact entries cover 0x2f through 0x39 without gaps, though not in
   * declaration order.
   */
  public static final int customer_service_view_title                     = 0x7f06002f;
  public static final int customer_service_view_role_id                   = 0x7f060033;
  public static final int customer_service_view_mail                      = 0x7f060032;
  public static final int customer_service_view_phone                     = 0x7f060031;
  public static final int customer_service_view_question                  = 0x7f060034;
  public static final int customer_service_view_name                      = 0x7f060030;
  public static final int customer_service_view_notice                    = 0x7f060036;
  public static final int customer_service_view_confirm                   = 0x7f060035;
  public static final int contact_customer_service_desc                   = 0x7f060037;
  public static final int contact_customer_service_email                  = 0x7f060038;
  public static final int contact_customer_service_phone                  = 0x7f060039;

  /**
   * From here to start_activity_desc, line order and value order match exactly: 37 entries, 0x3a
   * through 0x5e, each one more than the line before.
   */
  public static final int register_check_view_title                       = 0x7f06003a;
  public static final int register_check_view_phone                       = 0x7f06003b;
  public static final int register_check_view_tips                        = 0x7f06003c;
  public static final int register_check_view_enter                       = 0x7f06003d;
  public static final int register_check_view_send                        = 0x7f06003e;
  public static final int register_check_view_effective                   = 0x7f06003f;
  public static final int register_check_view_receive                     = 0x7f060040;
  public static final int register_password_view_title                    = 0x7f060041;
  public static final int register_password_view_set_password_tips        = 0x7f060042;
  public static final int register_password_view_set_password             = 0x7f060043;
  public static final int register_password_view_set_password_hint        = 0x7f060044;
  public static final int register_password_view_confirm_password         = 0x7f060045;
  public static final int register_password_view_confirm_password_hint    = 0x7f060046;
  public static final int register_phone_view_title                       = 0x7f060047;
  public static final int register_phone_view_accountinfo                 = 0x7f060048;
  public static final int register_phone_view_country_code                = 0x7f060049;
  public static final int register_phone_view_country                     = 0x7f06004a;
  public static final int register_phone_view_phone_number                = 0x7f06004b;
  public static final int register_phone_view_agree                       = 0x7f06004c;
  public static final int register_phone_view_mail_register               = 0x7f06004d;
  public static final int register_phone_view_mail_register_tips          = 0x7f06004e;
  public static final int register_view_title                             = 0x7f06004f;
  public static final int register_view_tips                              = 0x7f060050;
  public static final int register_view_account                           = 0x7f060051;
  public static final int register_view_account_hint                      = 0x7f060052;
  public static final int register_view_password                          = 0x7f060053;
  public static final int register_view_password_hint                     = 0x7f060054;
  public static final int register_view_confirm_password                  = 0x7f060055;
  public static final int register_view_confirm_password_hint             = 0x7f060056;
  public static final int register_view_email                             = 0x7f060057;
  public static final int register_view_email_hint                        = 0x7f060058;
  public static final int register_view_agree                             = 0x7f060059;
  public static final int register_view_suggest                           = 0x7f06005a;
  public static final int register_view_phone_register                    = 0x7f06005b;
  public static final int start_activity_title                            = 0x7f06005c;
  public static final int start_activity_register                         = 0x7f06005d;
  public static final int start_activity_desc                             = 0x7f06005e;

  /**
   * Grouped by purpose rather than value: install_title is 0x00, while its text_phone and
   * text_tablet siblings are 0x01 and 0x02 further down.
   */
  public static final int common_google_play_services_install_title       = 0x7f060000;
  public static final int common_google_play_services_enable_button       = 0x7f060006;
  public static final int common_google_play_services_enable_text         = 0x7f060005;
  public static final int common_google_play_services_enable_title        = 0x7f060004;
  public static final int common_google_play_services_install_button      = 0x7f060003;
  public static final int common_google_play_services_install_text_phone  = 0x7f060001;
  public static final int common_google_play_services_install_text_tablet = 0x7f060002;
  public static final int common_google_play_services_invalid_account_text   = 0x7f06000c;
  public static final int common_google_play_services_invalid_account_title  = 0x7f06000b;
  public static final int common_google_play_services_network_error_text     = 0x7f06000a;
  public static final int common_google_play_services_network_error_title    = 0x7f060009;
  public static final int common_google_play_services_unsupported_date_text  = 0x7f060010;
  public static final int common_google_play_services_unsupported_text       = 0x7f06000f;
  public static final int common_google_play_services_unsupported_title      = 0x7f06000e;
  public static final int common_google_play_services_update_button          = 0x7f060011;
  public static final int common_google_play_services_update_text            = 0x7f060008;
  public static final int common_google_play_services_update_title           = 0x7f060007;


  /**
   * The 25 com_facebook_ entries fill 0x71 through 0x89 without gaps, in alphabetical rather than
   * numeric order.
   */
  public static final int com_facebook_choose_friends = 0x7f060080;
  public static final int com_facebook_dialogloginactivity_ok_button = 0x7f060071;
  public static final int com_facebook_internet_permission_error_message = 0x7f060084;
  public static final int com_facebook_internet_permission_error_title = 0x7f060083;
  public static final int com_facebook_loading = 0x7f060082;
  public static final int com_facebook_loginview_cancel_action = 0x7f060077;
  public static final int com_facebook_loginview_log_in_button = 0x7f060073;
  public static final int com_facebook_loginview_log_out_action = 0x7f060076;
  public static final int com_facebook_loginview_log_out_button = 0x7f060072;
  public static final int com_facebook_loginview_logged_in_as = 0x7f060074;
  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f060075;
  public static final int com_facebook_logo_content_description = 0x7f060078;
  public static final int com_facebook_nearby = 0x7f060081;
  public static final int com_facebook_picker_done_button_text = 0x7f06007f;
  public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f06007d;
  public static final int com_facebook_placepicker_subtitle_format = 0x7f06007c;
  public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f06007e;
  public static final int com_facebook_requesterror_password_changed = 0x7f060087;
  public static final int com_facebook_requesterror_permissions = 0x7f060089;
  public static final int com_facebook_requesterror_reconnect = 0x7f060088;
  public static final int com_facebook_requesterror_relogin = 0x7f060086;
  public static final int com_facebook_requesterror_web_login = 0x7f060085;
  public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f060079;
  public static final int com_facebook_usersettingsfragment_logged_in = 0x7f06007a;
  public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f06007b;
  /**
   * Takes 0x8a, right after the Facebook block. app_id (0x8c) holds the highest value in the
   * class.
   */
  public static final int menu_settings = 0x7f06008a;

}
