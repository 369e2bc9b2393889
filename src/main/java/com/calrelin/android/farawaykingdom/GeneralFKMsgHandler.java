/*
 * Carries out UI requests from the engine on the looper thread this Handler was created on,
 * choosing the action by msg.arg1. It can open a text dialog for nickname, recommender or friend
 * search, open a coupon dialog, close the open dialog, or copy text to the clipboard. Each dialog
 * gets its own Ok, cancel, key, show and dismiss listeners, which report the typed text to the
 * engine as a single event. Those listeners share the dialog and closing fields with this handler
 * to make sure a text is reported once, or not at all when the engine closes the dialog.
 */
package com.calrelin.android.farawaykingdom;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import com.calrelin.android.engine.PlatformContext;

import java.util.ArrayList;

class GeneralFKMsgHandler extends Handler {
	PlatformContext platformContext;
	FKBaseActivity activity;
	/**
	 * The dialog shown most recently. Ok and cancel listeners set it to null after reporting, and
	 * a dismiss listener clears it only while it still refers to that listener's own dialog.
	 */
	AlertDialog dialog;
	/**
	 * Set just before an engine-requested dismiss; the next dismiss listener resets it and sends
	 * no event.
	 */
	boolean closing = false;

	public GeneralFKMsgHandler(PlatformContext _platformContext, FKBaseActivity _activity) {
		super();
		this.platformContext = _platformContext;
		this.activity = _activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// These three requests share one dialog layout; key is the JSON key and eventName
		// the reported event.
		if(msg.arg1 == FKBaseActivity.FKMSG_OPEN_NICKNAME_DIALOG ||
			msg.arg1 == FKBaseActivity.FKMSG_OPEN_RECOMMENDER_DIALOG ||
			msg.arg1 == FKBaseActivity.FKMSG_OPEN_FRIEND_SEARCH_DIALOG) {
			String key = "";
			final String eventName;

			if(msg.arg1 == FKBaseActivity.FKMSG_OPEN_NICKNAME_DIALOG) {
				key = "nickname";
				eventName = "NICKNAME_TEXTINPUT_FINISHED";

			}
			else if(msg.arg1 == FKBaseActivity.FKMSG_OPEN_RECOMMENDER_DIALOG) {
				key = "recommender";
				eventName = "RECOMMENDER_TEXTINPUT_FINISHED";
			}
			else if(msg.arg1 == FKBaseActivity.FKMSG_OPEN_FRIEND_SEARCH_DIALOG) {
				key = "nickname";
				eventName = "FRIEND_SEARCH_TEXTINPUT_FINISHED";
			}
			else {
				key = "";
				eventName = "";
			}
			// msg.obj must be an ArrayList<String> with at least one entry, or this throws; only
			// the nickname dialog puts this text into the field.
			String originalText = ((ArrayList<String>)msg.obj).get(0);

			final EditText input = new EditText(activity);
			input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			// The 16-character limit also applies to text appended later, so a 20-character
			// nickname passed in keeps only its first 16 characters.
			input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
			input.setText("");

			if(msg.arg1 == FKBaseActivity.FKMSG_OPEN_NICKNAME_DIALOG) {
				input.append(originalText);
			}

			AlertDialog askDialog = new AlertDialog.Builder(activity)
			.setView(input)
			.setPositiveButton("Ok", new TextInputOkClickListener(this, key, input, eventName))
			.setOnCancelListener(new TextInputCancelListener(this, key, input, eventName))
			.setOnKeyListener(new TextInputEnterKeyListener(this))
			.create();
			askDialog.setOnShowListener(new TextInputShowListener(this, input));
			askDialog.setOnDismissListener(new TextInputDismissListener(this, key, input, eventName));
			askDialog.show();
			// The new dialog replaces any earlier one in dialog; the earlier dialog is not
			// dismissed here.
			dialog = askDialog;
		}
		else if(msg.arg1 == FKBaseActivity.FKMSG_OPEN_COUPON_DIALOG) {
			String hint;
			// For the coupon dialog, msg.obj holds the starting text at index 0 and the hint at
			// index 1, so it needs at least two entries.
			ArrayList<String> params = (ArrayList<String>)msg.obj;
			String originalText = params.get(0);
			hint = params.get(1);

			final EditText input = new EditText(activity);
			input.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
			input.setHint(hint);
			input.setText("");
			input.append(originalText);
			// This call replaces the input type set above, so the field ends up as a plain number
			// field without the no-suggestions flag.
			input.setInputType(InputType.TYPE_CLASS_NUMBER);

			AlertDialog askDialog = new AlertDialog.Builder(activity)
			.setView(input)
			.setPositiveButton("Ok", new CouponOkClickListener(this, input))
			.setOnCancelListener(new CouponCancelListener(this, input))
			.setOnKeyListener(new CouponEnterKeyListener(this))
			.create();
			askDialog.setOnShowListener(new CouponShowListener(this, input));
			askDialog.setOnDismissListener(new CouponDismissListener(this, input));
			askDialog.show();
			dialog = askDialog;
		}
		else if(msg.arg1 == FKBaseActivity.FKMSG_CLOSE_DIALOG) {
			if(dialog != null) {
				// closing is set before dismiss() so the dismiss listener sees it when it runs.
				// With no tracked dialog nothing happens and closing stays false.
				closing = true;
				dialog.dismiss();
			}
		}
		else if(msg.arg1 == FKBaseActivity.FKMSG_OPEN_RECOMMENDER_DIALOG) {
			ArrayList<String> params = (ArrayList<String>)msg.obj;

			final EditText input = new EditText(activity);
			input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
			input.setText("");

			AlertDialog askDialog = new AlertDialog.Builder(activity)
			.setView(input)
			.setPositiveButton("Ok", new RecommenderOkClickListener(this, input))
			.setOnCancelListener(new RecommenderCancelListener(this, input))
			.setOnKeyListener(new RecommenderEnterKeyListener(this))
			.create();
			askDialog.setOnShowListener(new RecommenderShowListener(this, input));
			askDialog.setOnDismissListener(new RecommenderDismissListener(this, input));
			askDialog.show();
			dialog = askDialog;
		}
		else if(msg.arg1 == FKBaseActivity.FKMSG_PASTE_INTO_CLIPBOARD) {
			ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			// msg.obj must be a String here; setText replaces whatever the clipboard held.
			clipboard.setText((String)msg.obj);
		}
	}
}
