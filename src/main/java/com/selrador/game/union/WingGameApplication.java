/*
 * Bootstraps the game process in two steps. During attachBaseContext it creates an optional proxy
 * IApplicationListener named in the manifest meta-data. It also reads the isGdt switch and the
 * Gdt_Id and Gdt_Key values. Android calls onCreate after attach, and onCreate then registers this
 * application with WingGameUnionManager, forwards creation to the proxy and initializes
 * GdtDmpManager. The listener, id, key and isOpenGdt fields carry state from the attach step to
 * the later callbacks.
 */
package com.selrador.game.union;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.selrador.game.union.impl.sdk.IApplicationListener;
import com.selrador.game.union.manager.sdk.WingGameUnionManager;
import com.selrador.game.union.utils.SdkTools;
import com.zt.sdk.gdt.GdtDmpManager;
import com.zt.tool.logger.LoggerUtils;

/**
 * 自定义全局类
 */

public class WingGameApplication extends Application {

    /**
     * 常量
     */
    private static final String DEFAULT_PKG_NAME = "com.selrador.game.union"; // WingSDK.Application 默认包名
    private static final String PROXY_NAME = "APPLICATION_PROXY_NAME"; // WingSDK.Application 参数名定义常量

    /**
     * 实现类
     */
    private IApplicationListener listener; // WingSdk.Application Proxy

    /**
     * 变量
     */
    private String id, key;
    private boolean isOpenGdt = false;

    /**
     * WingSdk.Application lifetime start
     */

    @Override
    public void onCreate() {
        super.onCreate();
        log("onCreate", "");

        WingGameUnionManager.getInstance().setApplicationLifeCallback(this);

        // Proxy Application
        if (listener != null) {
            // Both create hooks are invoked, the no-argument one and the one taking this
            // application, so a proxy may implement either.
            listener.onProxyCreate();
            listener.onProxyCreate(this);
        }

        // 广点通初始化
        if (isOpenGdt) {
            // The three GDT settings are applied before init. Init receives the id and key read at
            // attach time, and either may be null if its meta-data entry is absent.
            GdtDmpManager.getInstance().setOldUser(false);
            GdtDmpManager.getInstance().setAutoActive(true);
            GdtDmpManager.getInstance().setOuterActionId(null);
            GdtDmpManager.getInstance().init(this, id, key);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // super.attachBaseContext runs first because the meta-data reads go through this
        // application, which needs its base context attached. Exceptions are logged and not
        // rethrown, so startup continues.
        try {
            // Proxy Application
            listener = initProxyApplication();
            log("attachBaseContext", "ProxyApplication:" + listener);
            if (listener != null) {
                listener.onProxyAttachBaseContext(base);
            }

            // 广点通大数据分析
            String isGdt = SdkTools.getInstance().getMetaData(base, "isGdt");
            // Only an absent value or exactly "0" disables GDT; any other string, such as "1",
            // enables it.
            isOpenGdt = isGdt != null && !isGdt.equals("0");
            log("attachBaseContext", "isOpenGdt:" + isOpenGdt);
            if (isOpenGdt) {
                id = SdkTools.getInstance().getMetaData(base, "Gdt_Id");
                key = SdkTools.getInstance().getMetaData(base, "Gdt_Key");
                log("attachBaseContext", "id:" + id);
            }

        } catch (Exception e) {
            error(e, "onProxyAttachBaseContext");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Proxy Application
        if (listener != null) {
            listener.onProxyConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * 初始化 WingSdk.Application Proxy
     *
     * @return ProxyApplication 未配置或加载失败时返回null
     */
    private IApplicationListener initProxyApplication() {
        IApplicationListener listener = null;
        try {
            // The meta-data value is loaded as a class name and built with its no-argument
            // constructor. A missing class, a failed construction or a failed cast is logged and
            // yields null, so callers just skip proxy forwarding.
            String appName = SdkTools.getInstance().getMetaData(this, PROXY_NAME);

            if (appName != null && !SdkTools.getInstance().isNullOrEmpty(appName)) {

                // 动态反射加载对应的Application
                listener = (IApplicationListener) Class.forName(appName).newInstance();
            } else {
                log("initProxyApplication", "No ProxyApplication");
            }
        } catch (Exception e) {
            error(e, "initProxyApplication");
        }
        return listener;
    }

    /**
     * Each logging helper tags messages with this class's simple name and then delegates to the
     * shared LoggerUtils instance.
     */
    public void log(String tag, Object msg) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).log(tag, msg);
    }

    public void warn(String tag, String msg) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).warn(tag, msg);
    }

    public void error(Throwable e, String tag) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).error(e, tag);
    }
}
