/*
 * Runs the blocking CRM request off the UI thread and stores its result on the activity. It then
 * sends message 1 so that ResultHandler updates the screen.
 */
package com.velnotro.customer;

class SubmitThread extends Thread {

	final CustomerServiceView view;

	SubmitThread(CustomerServiceView view) {
		super();
		this.view = view;
	}

	@Override
	public void run() {
		view.result = CrmRequest.submitRequest(view.pid, view.etName.getText()
				.toString(), view.etPhone.getText().toString(), view.etMail
				.getText().toString(), view.gameNo, view.etRoleId.getText()
				.toString(), view.etQuestion.getText().toString());
		view.handler.sendEmptyMessage(1);
	}
}
