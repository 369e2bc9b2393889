/*
 * Handles the phone registration page's buttons by Integer tag. The buttons submit the number,
 * open a list of common country codes, toggle the agreement checkbox, or cancel. The agreed flag
 * and the checkbox background are switched together in each branch, so the image matches the flag.
 */
package com.velnotro.login;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.velnotro.DrawableRes;
import com.velnotro.StringRes;
import com.velnotro.model.MethodDef;

//****
//**** RegisterPhoneView Button傾聽者，用來監聽註冊的觸發事件
//**** ID表示用來區分不同元件的按鈕
//**** 102：下一步按鈕，送出輸入的手機號碼
//**** 103：選擇區號下拉式選單，會展開一些常用的區碼供使用者點選，讓使用者不用手動輸入
//**** 104：使用者同意會員條款的Checkbox
//**** 106：註冊取消按鈕，結束目前頁面
//****
class RegisterPhoneClickListener implements OnClickListener {
	final RegisterPhoneView view;

	RegisterPhoneClickListener(RegisterPhoneView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		int id = (Integer) v.getTag();
		switch (id) {
		case 102:
			MethodDef.hideKeyboard(view, view.phoneEdit);
			view.submitPhoneNumber();
			break;
		case 103:// ****選擇區號的下拉式選單
			// A new dialog is built on every click of tag 103, with the page as its context and
			// commonCountryLabels as its items.
			AlertDialog.Builder countryCodeAlert = new AlertDialog.Builder(
					view);
			countryCodeAlert.setTitle("\u5206\u985e\u9078\u64c7");
			countryCodeAlert.setIcon(android.R.drawable.ic_dialog_info);
			countryCodeAlert.setNeutralButton(
					view.getString(StringRes.cancel), null);

			// A picked item is handled by OptionDialogListener; the neutral button only
			// closes the dialog.
			countryCodeAlert.setItems(view.commonCountryLabels,
					new OptionDialogListener(this));
			AlertDialog dialog = countryCodeAlert.create();
			dialog.show();
			break;
		case 104:// ****同意會員條款與否按鈕
			// Each click flips agreed. For example, false becomes true and the background switches
			// to icon_checkbox_hover; the next click restores icon_checkbox.
			MethodDef.hideKeyboard(view, view.phoneEdit);
			if (view.agreed) {
				view.agreed = false;
				view.checkButton.setBackgroundResource(DrawableRes.icon_checkbox);
			} else {
				view.agreed = true;
				view.checkButton.setBackgroundResource(DrawableRes.icon_checkbox_hover);
			}
			break;
		case 106:// ****註冊取消按鈕
			// Cancel finishes the page without calling setResult.
			view.finish();
			break;
		}
	}

}
