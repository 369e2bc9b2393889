/*
 * Handles a dialog button click by finishing the phone view, whatever button index arrives.
 */
package com.velnotro.login;

import android.content.DialogInterface;

class ExistingAccountCancelListener implements DialogInterface.OnClickListener {
	final RegisterPhoneView view;
	
	ExistingAccountCancelListener(RegisterPhoneView view)
	{
		this.view = view;
	}
	
    @Override
	public void onClick(DialogInterface dialog, int index) {
        view.finish();
    }
}
