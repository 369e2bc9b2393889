/*
 * Keeps the agreement activity it closes, so a click finishes that activity and the page below it
 * in the task shows again.
 */
package com.velnotro.login;

import android.view.View;
import android.view.View.OnClickListener;

//**** 會員條款按鈕傾聽者，用來返回上一個頁面用
class MemberAgreementCloseListener implements OnClickListener{
	final MemberAgreementActivity activity;
	
	MemberAgreementCloseListener(MemberAgreementActivity activity){
		this.activity = activity;
	}

	//**** 結束目前的頁面，回到上一個頁面
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
