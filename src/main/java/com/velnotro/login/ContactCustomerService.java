/*
 * Shows the customer-service layout and rewrites its mail and phone text views in place, passing
 * each view's own layout text through MethodDef.toDBC and then MethodDef.stringFilter.
 */
package com.velnotro.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.velnotro.IdRes;
import com.velnotro.LayoutRes;
import com.velnotro.model.MethodDef;

public class ContactCustomerService extends Activity {
	private TextView mailView;
	private TextView phoneView;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.contact_customer_service);
		
		
		mailView=(TextView)this.findViewById(IdRes.tvMail);
		phoneView=(TextView)this.findViewById(IdRes.tvPhone);
		
		
		// toDBC runs first, so stringFilter works on its output; the text written back replaces
		// what the layout supplied.
		mailView.setText(MethodDef.stringFilter(MethodDef.toDBC(mailView.getText().toString())));
		phoneView.setText(MethodDef.stringFilter(MethodDef.toDBC(phoneView.getText().toString())));
		
	}

}
