/*
 * Handles a dialog button click by having the phone view save its login info and finish, whatever
 * button index arrives.
 */
package com.velnotro.login;

import android.content.DialogInterface;

class DuplicateRequestConfirmListener implements DialogInterface.OnClickListener {
	final RegisterPhoneView view;
	
	DuplicateRequestConfirmListener(RegisterPhoneView view)
	{
		this.view = view;
	}
	
    @Override
	public void onClick(DialogInterface dialog, int index) {
        view.saveLoginInfoAndFinish();
    }
}
