/*
 * Runs a countdown for the phone view and, when it ends while no SMS step is in progress, has the
 * view save its login info and finish.
 */
package com.velnotro.login;

import android.os.CountDownTimer;

class CountdownTimer extends CountDownTimer
{

	final RegisterPhoneView view;
	
	CountdownTimer(RegisterPhoneView view, long millisInFuture,
			long countDownInterval) 
	{
		super(millisInFuture, countDownInterval);
		
		this.view = view;
	}

	@Override
	public void onFinish() 
	{		
		if(!view.smsInProgress)
		{
			view.saveLoginInfoAndFinish();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

}
