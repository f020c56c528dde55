/*
 * Stand-in for AppLog (Toutiao analytics). Nothing is sent anywhere: each call is logged under
 * the tag AppLog.
 */
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

public class TeaAgent {

    static final String TAG = "AppLog";

    public static void setDebug(boolean debug) {
        Log.i(TAG, "setDebug " + debug);
    }

    public static void init(TeaConfig config) {
        Log.i(TAG, "init aid:" + config.aid + " appName:" + config.appName + " channel:" + config.channel);
    }

    public static void setUserUniqueID(String id) {
        Log.i(TAG, "setUserUniqueID " + id);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }
}
