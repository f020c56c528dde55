/*
 * Stand-in for AppLog's (Toutiao analytics) events. Nothing is sent anywhere: each event is
 * logged under the tag AppLog.
 */
package com.ss.android.common.lib;

import android.util.Log;

public class EventUtils {

    private static final String TAG = "AppLog";

    public static void setRegister(String method, boolean isSuccess) {
        Log.i(TAG, "register " + method + " " + isSuccess);
    }

    public static void setLogin(String method, boolean isSuccess) {
        Log.i(TAG, "login " + method + " " + isSuccess);
    }

    public static void setUpdateLevel(int level) {
        Log.i(TAG, "updateLevel " + level);
    }

    public static void setPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                   String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Log.i(TAG, "purchase " + contentType + " " + contentName + " " + contentId + " x" + contentNumber + " "
                + paymentChannel + " " + currencyAmount + " " + currency + " " + isSuccess);
    }
}
