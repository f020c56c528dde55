/*
 * Returns device identifiers: the Android ID, the build brand and model, and the IMEI, device ID
 * and line-1 number from TelephonyManager. One lazily created shared instance serves every call
 * and caches nothing, so each value is read from the system when asked.
 */
package com.selrador.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备信息，读取手机状态、号码前由调用者检查权限
 */
@SuppressLint({"HardwareIds", "MissingPermission"})
public class DeviceUtils {

    private static DeviceUtils instance;

    public static DeviceUtils getInstance() {
        synchronized (DeviceUtils.class) {
            if (instance == null) {
                instance = new DeviceUtils();
            }
        }
        return instance;
    }

    // Read from the Settings.Secure provider through the context's content resolver.
    public String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceBrand() {
        // Build fields are static constants for the device, so no Context is needed.
        return Build.BRAND;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getImei(Context context) {
        // TelephonyManager.getImei exists from API level 26.
        return telephony(context).getImei();
    }

    public String getDeviceID(Context context) {
        return telephony(context).getDeviceId();
    }

    public String readPhoneNumber(Context context) {
        return telephony(context).getLine1Number();
    }

    // Looked up on every call rather than stored, so no Context is retained.
    private TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
