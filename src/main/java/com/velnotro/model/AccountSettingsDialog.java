/*
 * Builds the account dialog from its layout, scales it to the screen and handles its three
 * buttons. Binding and switching accounts each start the matching SDK screen for a result.
 */
package com.velnotro.model;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.velnotro.IdRes;
import com.velnotro.LayoutRes;
import com.velnotro.StyleRes;

/**
 * 帳號管理視窗：綁定帳號、切換帳號、關閉
 */
public class AccountSettingsDialog implements View.OnClickListener {
	private final Activity activity;
	private final String appId;
	private final String appSecret;
	private Dialog dialog;

	public AccountSettingsDialog(Activity activity, String appId, String appSecret) {
		this.activity = activity;
		this.appId = appId;
		this.appSecret = appSecret;
	}

	/**
	 * create must run before any click, since onClick dismisses the dialog stored here.
	 */
	public Dialog create() {
		dialog = new Dialog(activity, StyleRes.dialog);
		View view = activity.getLayoutInflater().inflate(LayoutRes.account_settings_dialog, null);
		dialog.setContentView(view);
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Resizes the inflated views against the display's full pixel width and height.
		MethodDef.changeViewSize((ViewGroup) view, metrics.widthPixels, metrics.heightPixels);
		view.findViewById(IdRes.btnBindingAccount).setOnClickListener(this);
		view.findViewById(IdRes.btnChangeAccount).setOnClickListener(this);
		view.findViewById(IdRes.btnClose).setOnClickListener(this);
		return dialog;
	}

	@Override
	public void onClick(View v) {
		// Every button dismisses the dialog first, so Close needs no branch of its own.
		dialog.dismiss();
		if (v.getId() == IdRes.btnBindingAccount)
			LoginLauncher.startBinding(activity, appId, appSecret);
		else if (v.getId() == IdRes.btnChangeAccount)
			LoginLauncher.startLoginFlow(activity, appId, appSecret, 8, 1001);
	}
}
