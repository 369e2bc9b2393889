/*
 * Exposes values and a signature computed in native code; the API base path used by the other API
 * classes comes from getApiPath.
 */
package com.velnotro.api;

import com.velnotro.model.ClassDef.LoginResult;

public class JNIInterface {

    static {
        try {
            // A load failure is only printed; any later call to the native methods then throws
            // UnsatisfiedLinkError.
            System.loadLibrary("WayiSDK");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    public static native String getApiPath();

    public static native String getAddCrmPath();

    public static native String getCrmUser();

    public static native String getCrmPW();

    public static native String getSign(LoginResult loginResult, String time);
}
