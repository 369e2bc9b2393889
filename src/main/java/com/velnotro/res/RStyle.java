/*
 * Declares int identifiers for style resources: two app themes, a dialog style and two Facebook
 * login-view styles. Each value must match the packaged resource table.
 */
package com.velnotro.res;

/**
 * ■RStyle.java
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━
 * 型態資源類別
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━
 */
public final class RStyle {

  public static final int AppBaseTheme                = 0x7f090000;
  public static final int AppTheme                    = 0x7f090001;

  public static final int dialog                      = 0x7f090002;
  public static final int com_facebook_loginview_default_style   = 0x7f090003;
  public static final int com_facebook_loginview_silver_style    = 0x7f090004;



}
