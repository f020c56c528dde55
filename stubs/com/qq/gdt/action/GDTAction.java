/*
 * Stand-in for GDT (Tencent ads) user-action reporting. Nothing is sent anywhere: each call is
 * logged under the tag GDTAction.
 */
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class GDTAction {

    private static final String TAG = "GDTAction";

    public static void init(Context context, String userActionSetId, String appSecretKey) {
        Log.i(TAG, "init " + userActionSetId);
    }

    public static void logAction(String actionType) {
        Log.i(TAG, actionType);
    }

    public static void logAction(String actionType, JSONObject actionParam) {
        Log.i(TAG, actionType + " " + actionParam);
    }
}
