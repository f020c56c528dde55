/*
 * Serves as the game's singleton entry point for the union. init records the game Activity in
 * InitParams, registers the game's result listener, and reads the channel number from the
 * channel-info meta-data. It then initialises the user plugin for that channel and, for any
 * channel other than the default, loads the payment plugin through PluginFactory. pay sends the
 * order to that plugin, or to WingChannelSdk when there is none. The stored Application and
 * InitParams are read back by GameUnionImpl and PluginFactory, so setApplicationLifeCallback and
 * init must run before channels use them.
 */
package com.selrador.game.union.manager.sdk;

import android.app.Activity;
import android.app.Application;

import com.selrador.game.union.channel.WingChannelSdk;
import com.selrador.game.union.impl.GameUnionImpl;
import com.selrador.game.union.impl.plugin.IPay;
import com.selrador.game.union.model.GameUnionPayParams;
import com.selrador.game.union.plugin.PluginUser;
import com.selrador.game.union.utils.plugin.PluginFactory;
import com.selrador.sdk.model.sdk.InitParams;
import com.zt.tool.logger.LoggerUtils;
import com.zt.tool.logger.impl.ILoggerListener;

import org.json.JSONObject;

/**
 * 游戏联运管理：游戏在这里初始化联运并支付
 */
public class WingGameUnionManager implements ILoggerListener {

    /**
     * Wing默认渠道
     */
    private static final String DEFAULT_CHANNEL = "0";

    private static WingGameUnionManager instance;

    private Application mApplication;
    private InitParams mInitParams;
    private IPay payPlugin; // 渠道支付插件，默认渠道为null

    public static WingGameUnionManager getInstance() {
        synchronized (WingGameUnionManager.class) {
            if (instance == null) {
                instance = new WingGameUnionManager();
            }
        }
        return instance;
    }

    /**
     * 应用的Activity生命周期交给渠道 {@link GameUnionImpl#setActivityCallback}
     *
     * @param application 应用
     */
    public void setApplicationLifeCallback(Application application) {
        // This must run before a channel calls GameUnionImpl.setActivityCallback, or that callback
        // is never attached to the Application.
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * 初始化联运：按渠道信息中的 channel 加载用户插件和支付插件，结果经 listener 交给游戏
     *
     * @param gameActivity 游戏Activity
     * @param listener     游戏接收结果的监听
     */
    public void init(Activity gameActivity, GameUnionImpl.IGameUnionListener listener) {
        try {
            // The params are created first because getChannelInfo and PluginFactory.initPlugin
            // both read the game Activity through getInitParams.
            mInitParams = new InitParams();
            mInitParams.setGameActivity(gameActivity);
            // The listener is registered before the plugins load, so results reported while they
            // initialise already reach the game.
            GameUnionImpl.getInstance().setGameUnionListener(listener);

            // Example: {"channel":3} gives 3. Malformed text or a missing or non-numeric channel
            // key throws, is logged below, and leaves both plugins unloaded.
            int channel = new JSONObject(GameUnionImpl.getInstance().getChannelInfo()).getInt("channel");
            log("init", "channel:" + channel);
            PluginUser.getInstance().init(channel);
            // DEFAULT_CHANNEL "0" parses to 0, so channel 0 keeps payPlugin null and pay uses
            // WingChannelSdk.
            if (channel != Integer.parseInt(DEFAULT_CHANNEL)) {
                // Type 2 is the payment plugin key. initPlugin returns null when none is
                // configured, which also routes pay to WingChannelSdk; a configured class that is
                // not an IPay throws on the cast and is caught below.
                payPlugin = (IPay) PluginFactory.getInstance().initPlugin(2);
            }
        } catch (Exception e) {
            // Failures are only logged, and the game's listener receives no result from init.
            error(e, "init");
        }
    }

    /**
     * 支付：渠道支付插件，没有时由Wing默认渠道支付
     *
     * @param payParams 支付参数
     */
    public void pay(GameUnionPayParams payParams) {
        try {
            // This is null for the default channel, when no plugin is configured, or when the
            // plugin failed to load.
            if (payPlugin != null) {
                payPlugin.pay(payParams);
            } else {
                WingChannelSdk.getInstance().pay(payParams);
            }
        } catch (Exception e) {
            // Payment failures thrown here are logged but not reported to the game.
            error(e, "pay");
        }
    }

    public String getDefaultChannel() {
        return DEFAULT_CHANNEL;
    }

    public InitParams getInitParams() {
        // This is null until init has run.
        return mInitParams;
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
