/*
 * Wraps meta-data reading and empty-text checks in a lazily created singleton, which GameUnionImpl
 * and PluginFactory use.
 */
package com.selrador.game.union.utils;

import android.content.Context;
import android.text.TextUtils;

import com.selrador.sdk.utils.ManifestUtils;

/**
 * 联运工具类
 */
public class SdkTools {

    private static SdkTools instance;

    public static SdkTools getInstance() {
        synchronized (SdkTools.class) {
            if (instance == null) {
                instance = new SdkTools();
            }
        }
        return instance;
    }

    /**
     * 获取 meta-data 的文本值
     *
     * @param context 上下文
     * @param name    meta-data 名
     * @return 文本值，没有时为null
     */
    public String getMetaData(Context context, String name) {
        return ManifestUtils.getMetaData(context, name);
    }

    public boolean isNullOrEmpty(String text) {
        // Returns true for both null and "", so one check covers an absent and an empty meta-data
        // value.
        return TextUtils.isEmpty(text);
    }
}
