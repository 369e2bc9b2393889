/*
 * Validates the customer-service form on each click and starts submission only when all five
 * fields are non-empty. Otherwise it shows the check_string message in a short toast.
 */
package com.velnotro.customer;

import android.view.View;
import android.widget.Toast;

import com.velnotro.StringRes;

class SubmitClickListener implements View.OnClickListener {

	final CustomerServiceView view;

	SubmitClickListener(CustomerServiceView view) {
		this.view = view;
	};

	@Override
	public void onClick(View button) {
		if (view.isEmpty(view.etName) ||
				view.isEmpty(view.etPhone) ||
				view.isEmpty(view.etMail) ||
				view.isEmpty(view.etRoleId) ||
				view.isEmpty(view.etQuestion)) {
			// Toast.makeText accepts the string resource id directly.
			Toast.makeText(view.getApplication(), StringRes.check_string, Toast.LENGTH_SHORT).show();
		} else {
			view.submit();
		}
	}
}
