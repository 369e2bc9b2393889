/*
 * Routes a choice from an option dialog to a country picker on the host's register phone view.
 */
package com.velnotro.login;

import android.content.DialogInterface;

class OptionDialogListener implements DialogInterface.OnClickListener {
	final RegisterPhoneClickListener host;
	
	OptionDialogListener(RegisterPhoneClickListener host) 
	{
		this.host = host;
	}
	
    @Override
	public void onClick(DialogInterface dialog, int index) {
        // Index 0 opens the common countries, index 1 the other countries, and any other index is
        // ignored.
        if (index == 0) {
        	host.view.showCommonCountryDialog();
        } else if (index == 1) {
        	host.view.showOtherCountryDialog();
        }
    } 
    
}
