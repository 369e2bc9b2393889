/*
 * Shows a form for sending a question to customer service on behalf of a logged-in user. onCreate
 * checks the login state, game number, pid and app id, and finishes early if any is missing.
 * Otherwise initViews builds the form and a progress dialog. SubmitClickListener validates the
 * five fields and calls submit, which shows the dialog and starts SubmitThread. That thread stores
 * the CRM reply in result and signals handler, whose ResultHandler shows the message and may close
 * the screen.
 */
package com.velnotro.customer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnotro.DrawableRes;
import com.velnotro.IdRes;
import com.velnotro.LayoutRes;
import com.velnotro.StringRes;
import com.velnotro.model.ClassDef;
import com.velnotro.model.LoginManager;
import com.velnotro.model.MethodDef;

public class CustomerServiceView extends Activity {

	/**
	 * These fields are package-visible so that SubmitClickListener and SubmitThread can read the
	 * entered values.
	 */
	EditText etName;
	EditText etPhone;
	EditText etMail;
	EditText etRoleId;
	EditText etQuestion;
	private TextView noticeView;
	private Button confirmButton;
	private RelativeLayout bottomLayout;

	String gameNo;
	String pid;
	private String appId;
	private MethodDef.DisplayScale displayScale;

	ProgressDialog progressDialog;
	/**
	 * SubmitThread writes this before it signals handler, and ResultHandler reads it after that
	 * message arrives.
	 */
	ClassDef.WebServiceResult result;

	private View.OnClickListener clickListener = new SubmitClickListener(this);

	/**
	 * The handler is created on the thread that constructs the activity, so its messages are
	 * handled there. SubmitThread uses it to get back to the UI thread.
	 */
	Handler handler = new ResultHandler(this);

	private void initViews() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(true);
		progressDialog.setIndeterminateDrawable(this.getResources().getDrawable(DrawableRes.progress_dialog_icon_drawable_animation));
		progressDialog.setMessage(this.getString(StringRes.sending));

		this.setContentView(LayoutRes.customer_service_view);

		displayScale = MethodDef.getDisplayScale(this);

		etName = (EditText) findViewById(IdRes.etName);
		etPhone = (EditText) findViewById(IdRes.etPhone);
		etMail = (EditText) findViewById(IdRes.etMail);
		etRoleId = (EditText) findViewById(IdRes.etRoleID);
		etQuestion = (EditText) findViewById(IdRes.etQuestion);
		// Clicking the question field also runs validation and submission, not only the confirm
		// button.
		etQuestion.setOnClickListener(clickListener);
		confirmButton = (Button) findViewById(IdRes.btnConfirm);
		confirmButton.setOnClickListener(clickListener);
		noticeView = (TextView) findViewById(IdRes.tvNotice);
		noticeView.setText(MethodDef.stringFilter(MethodDef.toDBC(noticeView.getText().toString())));
		bottomLayout = (RelativeLayout) findViewById(IdRes.rltBottom);

		Display display = this.getWindow().getWindowManager().getDefaultDisplay();
		int height = display.getHeight();
		int width = display.getWidth();
		MethodDef.setDisplayScale(333, 65, etName, displayScale);
		MethodDef.setDisplayScale(333, 65, etPhone, displayScale);
		MethodDef.setDisplayScale(333, 65, etMail, displayScale);
		MethodDef.setDisplayScale(333, 65, etRoleId, displayScale);
		// When the display is wider than it is tall, the question box gets 261 instead of 156 as
		// its second argument.
		if (width > height){
			MethodDef.setDisplayScale(333, 261, etQuestion, displayScale);
		}
		else{
			MethodDef.setDisplayScale(333, 156, etQuestion, displayScale);
		}
		MethodDef.setDisplayScale(333, 65, confirmButton, displayScale);
		MethodDef.setDisplayScale(50, 300, bottomLayout, displayScale);
}

	final boolean isEmpty(EditText editText) {
		// Whitespace-only text counts as filled; only an exactly empty string fails this check.
		return editText.getText().toString().equals("");
	}

	final void submit() {
		Thread thread = new SubmitThread(this);
		// The dialog is shown before the thread starts, so it is already up when ResultHandler
		// dismisses it.
		progressDialog.show();
		thread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = this.getIntent().getExtras();
		appId = bundle.getString("appID");
		gameNo = bundle.getString("gameNo");
		// loginResult is dereferenced immediately, so loadLoginResult must not return null.
		ClassDef.LoginResult loginResult = LoginManager.loadLoginResult(this, appId);
		pid = loginResult.pid;
		// Any missing value ends the screen before initViews runs, so the fields and the progress
		// dialog stay null in that case.
		if (loginResult.isLogin == false ||
				MethodDef.isNullOrEmpty(gameNo) ||
				MethodDef.isNullOrEmpty(pid) ||
				MethodDef.isNullOrEmpty(appId)) {
			Toast.makeText(this, getString(StringRes.parameter_incorrect), Toast.LENGTH_LONG).show();
			finish();
		} else {
			this.initViews();
			// Resizes the layout when the keyboard opens.
			this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
	}
}
