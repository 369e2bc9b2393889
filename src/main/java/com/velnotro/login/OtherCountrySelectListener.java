/*
 * Fills the phone view's country name and dialing code from the other-country list entry picked in
 * a dialog.
 */
package com.velnotro.login;

import android.content.DialogInterface;

import com.velnotro.model.ClassDef;

class OtherCountrySelectListener implements android.content.DialogInterface.OnClickListener 
{
	final RegisterPhoneView view;
	 
	OtherCountrySelectListener(RegisterPhoneView view)
	{
		this.view = view;
	}
	

	@Override
	public void onClick(DialogInterface dialog, int position) 
	{
		ClassDef.CountryInfo countryInfo = view.otherCountries.get(position);	
		
		view.countryText.setText(countryInfo.name);
		// The code gets a leading plus, so a code of 1 shows as +1.
		view.countryCodeText.setText("+" + countryInfo.code);
	}
}
