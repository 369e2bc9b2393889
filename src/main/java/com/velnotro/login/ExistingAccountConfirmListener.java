/*
 * Holds the phone view for a dialog click listener whose click handler takes no action on any
 * index.
 */
package com.velnotro.login;

import android.content.DialogInterface;

class ExistingAccountConfirmListener implements DialogInterface.OnClickListener {
	final RegisterPhoneView view;
	
	ExistingAccountConfirmListener(RegisterPhoneView view) 
	{
		this.view = view;
	}
	
    @Override
	public void onClick(DialogInterface dialog, int index) {
    }
}
