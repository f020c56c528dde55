package com.selrador.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * AndroidManifest.xml 读取工具
 */
public class ManifestUtils {

    /**
     * 获取应用的全部 meta-data
     *
     * @param context 上下文
     * @return meta-data，没有时为null
     */
    public static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 获取 meta-data 的文本值
     * 注：写作 1 或 true 的值读出来是数字或布尔值，这里统一转为文本
     *
     * @param context 上下文
     * @param name    meta-data 名
     * @return 文本值，没有时为null
     */
    public static String getMetaData(Context context, String name) {
        Bundle metaData = getMetaData(context);
        Object value = metaData == null ? null : metaData.get(name);
        return value == null ? null : String.valueOf(value);
    }
}
