/*
 * Its five callbacks parallel the five broadcasts in GCMIntentServiceBase: a message Intent, a
 * registration ID for register and unregister, and an error ID for both error kinds.
 */
package com.calrelin.android.engine;

import android.content.Intent;

/**
 * GCM 연동과 관련된 interface.
 * 
 */
public interface IGCMIntentService
{

    public void onMessage(Intent intent);
    
    public void onRegistered(String registrationID);
    
    public void onUnregistered(String registrationID);
    
    public void onError(String errorID);
    
    public void onRecoverableError(String errorID); 
}
