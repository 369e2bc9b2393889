/*
 * Fills the phone view's country name and dialing code from the common-country list entry picked
 * in a dialog.
 */
package com.velnotro.login;

import android.content.DialogInterface;

import com.velnotro.model.ClassDef;

class CommonCountrySelectListener implements android.content.DialogInterface.OnClickListener 
{

	final RegisterPhoneView view;
	 
	CommonCountrySelectListener(RegisterPhoneView view)
	{
		this.view = view;
	}
	

	@Override
	public void onClick(DialogInterface dialog, int position) 
	{
		ClassDef.CountryInfo countryInfo = view.commonCountries.get(position);
		
		view.countryText.setText(countryInfo.name);
		// The code gets a leading plus, so a stored code of 886 shows as +886.
		view.countryCodeText.setText("+" + countryInfo.code);
	}

}
