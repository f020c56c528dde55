/*
 * Singleton that gathers device details once into a DeviceBean and builds a device identifier from
 * them. init must run before defaultUUid, which reads the Android id from the stored bean. Fields
 * that need phone permissions fall back to fixed placeholder values when the permission is not
 * granted.
 */
package com.selrador.sdk.manager;

import android.app.Activity;
import android.os.Build;

import com.selrador.sdk.model.DeviceBean;
import com.selrador.sdk.utils.DeviceUtils;
import com.zt.tool.logger.LoggerUtils;
import com.zt.tool.logger.impl.ILoggerListener;
import com.zt.tool.permission.PermissionUtils;

import java.util.Random;

public class DeviceManager implements ILoggerListener {

    private static DeviceManager instance;

    /**
     * Null until init runs; getDeviceBean returns it as is.
     */
    private DeviceBean mDeviceBean;

    /**
     * 获取单例
     *
     * @return 实例
     */
    public static DeviceManager getInstance() {
        synchronized (DeviceManager.class) {
            if (instance == null) {
                instance = new DeviceManager();
            }
        }
        return instance;
    }

    /**
     * Device Param Init
     *
     * @param gameActivity 游戏Activity
     */
    public void init(Activity gameActivity) {
        try {
            // This guard makes init do its work once; later calls, even with another activity,
            // keep the first result.
            if (mDeviceBean == null) {
                // The bean is stored before it is filled, so an exception in a later step leaves a
                // partly filled bean that later init calls will not retry.
                mDeviceBean = new DeviceBean();
                mDeviceBean.setAndroid_id(DeviceUtils.getInstance().getAndroidId(gameActivity));
                mDeviceBean.setAndroid_version(Build.VERSION.RELEASE);
                mDeviceBean.setBrand(DeviceUtils.getInstance().getDeviceBrand());
                mDeviceBean.setManufacturer(Build.MANUFACTURER);
                mDeviceBean.setModel(DeviceUtils.getInstance().getDeviceModel());
                // The IMEI is read only when READ_PHONE_STATE is granted; otherwise a placeholder
                // id is stored.
                boolean hasPermissions = PermissionUtils.getInstance().hasPermissions(gameActivity, "android.permission.READ_PHONE_STATE");
                log("init", "READ_PHONE_STATE , hasPermissions:" + hasPermissions);
                if (hasPermissions) {
                    mDeviceBean.setDevice_id(DeviceUtils.getInstance().getImei(gameActivity));
                } else {
                    warn("init", "获取IMEI失败，没有获取到读取手机状态的权限(android.permission.READ_PHONE_STATE)");
                    mDeviceBean.setDevice_id("00000000-00000000-00000000");
                }
                // The phone number follows the same pattern with READ_PHONE_NUMBERS and its own
                // placeholder.
                hasPermissions =
                        PermissionUtils.getInstance().hasPermissions(gameActivity, "android.permission.READ_PHONE_NUMBERS");
                log("init", "READ_PHONE_NUMBERS , hasPermissions:" + hasPermissions);
                if (hasPermissions) {
                    mDeviceBean.setPhone_number(DeviceUtils.getInstance().readPhoneNumber(gameActivity));
                } else {
                    warn("init", "获取手机号失败，没有获取到读取手机号码的权限(android.permission.READ_PHONE_NUMBERS)");
                    mDeviceBean.setPhone_number("00000000000");
                }
                log("init", "DeviceBean:" + mDeviceBean);
            }

        } catch (Exception e) {
            error(e, "init");
        }
    }

    /**
     * 获得设备参数对象
     *
     * @return 参数对象
     */
    public DeviceBean getDeviceBean() {
        return mDeviceBean;
    }

    /**
     * 获取设备唯一标识符
     * 格式：androidId-设备ID（无权限时为16位随机数字）
     *
     * @return 唯一标识符
     */
    public String defaultUUid(Activity activity) {
        // Starts empty, so a failure before the first append, such as mDeviceBean still being null
        // because init has not run, returns an empty string.
        StringBuilder uid = new StringBuilder();
        try {
            uid = new StringBuilder(mDeviceBean.getAndroid_id() + "-");
            boolean hasPermissions = PermissionUtils.getInstance().hasPermissions(activity, "android.permission.READ_PHONE_STATE");
            log("defaultUUid", "READ_PHONE_STATE , hasPermissions:" + hasPermissions);
            if (hasPermissions) {
                uid.append(DeviceUtils.getInstance().getDeviceID(activity));
            } else {
                // Logged under the init tag although this is inside defaultUUid.
                warn("init", "获取IMEI失败，没有获取到读取手机状态的权限(android.permission.READ_PHONE_STATE)");
                // Without the permission, 16 random decimal digits follow the dash, e.g.
                // abc-4820193756128374 for Android id abc, so repeated calls give different
                // identifiers.
                for (int i = 0; i < 16; i++) {
                    uid.append(new Random().nextInt(10));
                }
            }
            log("defaultUUid", "uid:" + uid);

        } catch (Exception e) {
            error(e, "defaultUUid");
        }

        return uid.toString();

    }

    @Override
    public void log(String methodTag, Object logContent) {
        // Logs are tagged with this class's simple name.
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).log(methodTag, logContent);
    }

    @Override
    public void warn(String methodTag, String warnContent) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).warn(methodTag, warnContent);
    }

    @Override
    public void error(Throwable throwable, String methodTag) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).error(throwable, methodTag);
    }
}
