/*
 * Declares void calls to open login, binding, billing and CS screens, log out, and send an action
 * or payment string.
 */
package com.calrelin.android.engine;

public interface IWAManager {

	public void wayiOpenLoginUI();

	public void wayiOpenBindingUI();

	public void wayiLogout();
	
	public void wayiOpenBillingUI(String receiptId);
	
	public void wayiOpenCSUI();
	
	public void wayiSendTapjoyAction(String action);
	
	public void wayiSendPayment(String paymentOrder);
	
}
