/*
 * Looks up product IDs and price tags by index, requests product data with a readiness query, and
 * purchases or consumes by token.
 */
package com.calrelin.android.engine;

/**
 * Android In App Billing 연동과 관련된 interface.
 * 
 */
public interface IABManager
{
	public String getProductID(int index);
	
	public String getPriceTag(int index);
	
	public void requestProductData();
	
	public boolean isProductReady();
	
	public void purchaseProduct(String productID, int slotIndex, String token);
	
	public void consumePurchase(String token);
}
