/*
 * Two static string transforms: MD5 returns a lowercase hex MD5 digest (or "" if MD5 is
 * unavailable), and encryptmd5 XORs every character with 108.
 */
package com.velnotro.model;

import java.security.MessageDigest;

public class Algorithm {

	public static String MD5(String str){
        MessageDigest md5 = null;
        try{
            md5 = MessageDigest.getInstance("MD5");
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
        // Each char is cast to a byte, keeping only its low 8 bits, so characters above 255 do not
        // hash as their UTF-8 bytes.
        char[] charArray = str.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for(int i = 0; i < charArray.length; i++)
            byteArray[i] = (byte)charArray[i];
        byte[] md5Bytes = md5.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for(int i = 0; i < md5Bytes.length; i++){
            // Masking maps a signed byte such as -1 to 255 ("ff"), and padding turns 0x0a into
            // "0a", so the output is always 32 hex characters.
            int val = md5Bytes[i] & 0xff;
            if(val < 16)
                hexValue.append("0");
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }
	
	 public static String encryptmd5(String str){
	        char[] array = str.toCharArray();
	        for(int i=0;i<array.length;i++){
	        	// XOR is its own inverse, so applying this method twice returns the original
	        	// string.
	        	array[i]^=108;         	
	        }
	        
	        return new String(array);
	 }
}
