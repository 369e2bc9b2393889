/*
 * Three open calls take the field's existing text, while the coupon call takes two strings.
 * Besides opening and closing the field, it also declares clipboard paste, four logging calls
 * taking date, amount or share-type strings, an offerwall opener and a user ID setter.
 */
package com.calrelin.android.engine;

/**
 * Native Text Field(InputBox) 관련 처리와 관련된 메소드 인터페이스.
 *
 */
public interface ITextFieldManager
{
	public void openNicknameTextField(String existingText);

    public void openRecommenderTextField(String existingText);
    
    public void openFriendSearchTextField(String existingText);
	
    public void openCouponTextField(String promotedString0, String promotedString1);
    
	public void closeTextField();
	
	public void pasteIntoClipboard(String text);
	
	public void logAdBrixFTE(String signupDate);
	
	public void logAdBrixRet(String signupDate);
	
	public void logAdBrixBuy(String cashAmount);
	
	public void logAdBrixViral(String shareType);
	
	public void openOfferwall();

	public void setAdModuleUserID(String userStringID);
}
