/*
 * Makes part of the registration consent text clickable; each click starts MemberAgreementActivity
 * from the stored activity, and type is kept as a package-visible field.
 */
package com.velnotro.model;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velnotro.login.MemberAgreementActivity;

/**
 * 註冊頁同意條款文字中可點選的部分，點選後開啟會員條款頁面
 */
public class HyperlinkSpan extends ClickableSpan {
	private final Activity activity;
	final int type;

	public HyperlinkSpan(Activity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onClick(View widget) {
		activity.startActivity(new Intent(activity, MemberAgreementActivity.class));
	}
}
