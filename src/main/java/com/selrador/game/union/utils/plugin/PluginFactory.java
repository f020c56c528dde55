/*
 * Creates channel plugins by reflection. The meta-data key "Wing_Plugin_" plus the type number
 * names the class, which is built through its public constructor that takes an Activity. The game
 * Activity comes from WingGameUnionManager's init params, so this only works after
 * WingGameUnionManager.init has created them. Every failure is logged and turned into null, and
 * callers treat null as "no plugin".
 */
package com.selrador.game.union.utils.plugin;

import android.app.Activity;

import com.selrador.game.union.manager.sdk.WingGameUnionManager;
import com.selrador.game.union.utils.SdkTools;
import com.zt.tool.logger.LoggerUtils;
import com.zt.tool.logger.impl.ILoggerListener;

/**
 * 渠道插件工厂：meta-data Wing_Plugin_{类型} 给出插件类名（1 用户插件，2 支付插件）
 */
public class PluginFactory implements ILoggerListener {

    private static final String PLUGIN_NAME = "Wing_Plugin_";

    private static PluginFactory instance;

    public static PluginFactory getInstance() {
        synchronized (PluginFactory.class) {
            if (instance == null) {
                instance = new PluginFactory();
            }
        }
        return instance;
    }

    /**
     * 反射创建渠道插件，构造函数参数为游戏Activity
     *
     * @param type 插件类型
     * @return 插件对象，未配置或加载失败时返回null
     */
    public Object initPlugin(int type) {
        try {
            // This throws when init params are missing; the exception is caught below and the
            // method returns null.
            Activity gameActivity = WingGameUnionManager.getInstance().getInitParams().getGameActivity();
            // Example: type 2 reads the meta-data key "Wing_Plugin_2".
            String pluginName = SdkTools.getInstance().getMetaData(gameActivity, PLUGIN_NAME + type);
            log("initPlugin", "type:" + type + ", plugin:" + pluginName);
            // An absent or empty class name returns null without trying to load anything.
            if (SdkTools.getInstance().isNullOrEmpty(pluginName)) {
                return null;
            }
            // getConstructor finds only a public constructor taking exactly Activity, as
            // WingYSdkUser declares. A missing class, a missing constructor or an exception thrown
            // by the plugin's constructor is caught below.
            return Class.forName(pluginName).getConstructor(Activity.class).newInstance(gameActivity);
        } catch (Exception e) {
            error(e, "initPlugin");
        }
        return null;
    }

    @Override
    public void log(String methodTag, Object logContent) {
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
