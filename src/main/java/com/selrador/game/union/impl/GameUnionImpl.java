/*
 * Acts as the singleton hub between channel SDKs and the game: channels call the on* result
 * methods, and each one logs and then forwards to the listener the game registered, or stops after
 * logging when no listener is set. It also holds the one Activity lifecycle callback a channel
 * registers. That callback is attached to the Application stored by WingGameUnionManager, and it
 * also receives the three calls the game Activity passes on. Channel info and meta-data are read
 * from the game Activity inside WingGameUnionManager's init params, so WingGameUnionManager.init
 * must run before those getters are used.
 */
package com.selrador.game.union.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.selrador.game.union.impl.sdk.IActivityLifecycleCallback;
import com.selrador.game.union.manager.sdk.WingGameUnionManager;
import com.selrador.game.union.model.code.Code;
import com.selrador.game.union.model.code.CodeMessage;
import com.selrador.game.union.utils.SdkTools;
import com.selrador.sdk.utils.ManifestUtils;
import com.zt.tool.logger.LoggerUtils;
import com.zt.tool.logger.impl.ILoggerListener;

import org.json.JSONObject;

/**
 * 游戏联运实现：渠道Sdk的结果经这里交给游戏
 */
public class GameUnionImpl implements ILoggerListener {

    /**
     * 渠道信息 meta-data 名
     */
    private static final String CHANNEL_INFO = "Wing_Channel_Info";

    private static GameUnionImpl instance;

    private IGameUnionListener listener; // 游戏注册的结果监听
    private IActivityLifecycleCallback activityCallback; // 渠道注册的游戏Activity回调

    /**
     * The null check and creation happen under the class lock, so concurrent first calls still
     * create a single instance.
     */
    public static GameUnionImpl getInstance() {
        synchronized (GameUnionImpl.class) {
            if (instance == null) {
                instance = new GameUnionImpl();
            }
        }
        return instance;
    }

    public void setGameUnionListener(IGameUnionListener listener) {
        this.listener = listener;
    }

    /**
     * 渠道注册游戏Activity回调，应用的Activity生命周期由此交给渠道
     *
     * @param callback 回调，替换之前注册的回调
     */
    public void setActivityCallback(IActivityLifecycleCallback callback) {
        // The Application is null until WingGameUnionManager.setApplicationLifeCallback runs. In
        // that case the callback is only stored: it still gets onNewIntent, onActivityResult and
        // onRestart, but no Application lifecycle events.
        Application application = WingGameUnionManager.getInstance().getApplication();
        if (application != null) {
            // Unregistering the previous callback keeps two channel callbacks from both receiving
            // lifecycle events after a replacement.
            if (activityCallback != null) {
                application.unregisterActivityLifecycleCallbacks(activityCallback);
            }
            application.registerActivityLifecycleCallbacks(callback);
        }
        // The callback is stored even without an Application, so the three forwarded calls below
        // still reach it.
        activityCallback = callback;
    }

    public void onNewIntent(Activity activity, Intent intent) {
        // When no channel has registered a callback, the call is ignored; the same holds for the
        // two forwarding methods below.
        if (activityCallback != null) {
            activityCallback.onNewIntent(activity, intent);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) {
            activityCallback.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onRestart(Activity activity) {
        if (activityCallback != null) {
            activityCallback.onRestart(activity);
        }
    }

    /**
     * @return 渠道信息(JSON)，extension 为渠道参数的JSON文本
     */
    public String getChannelInfo() {
        // Example: meta-data {"channel":1,...} is returned as that raw text, and
        // WingGameUnionManager.init parses the channel out of it. The text is null when the key is
        // absent.
        return SdkTools.getInstance().getMetaData(gameActivity(), CHANNEL_INFO);
    }

    /**
     * @return 应用的 meta-data
     */
    public Bundle getMetaData() {
        return ManifestUtils.getMetaData(gameActivity());
    }

    public void showToast(final Activity activity, final String message) {
        // Toast has to be shown on the UI thread, so the toast is posted to the given Activity;
        // this method can therefore be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onInit() {
        // Initialisation success has no callback of its own and is reported through onResult with
        // the INIT_SUCCESS code.
        onResult(Code.INIT_SUCCESS, CodeMessage.INIT_SUCCESS);
    }

    public void onLoginResult(JSONObject data) {
        log("onLoginResult", data);
        if (listener != null) {
            listener.onLoginResult(data);
        }
    }

    public void onSubmitGameInfoResult() {
        log("onSubmitGameInfoResult", "");
        if (listener != null) {
            listener.onSubmitGameInfoResult();
        }
    }

    public void onLogout() {
        log("onLogout", "");
        if (listener != null) {
            listener.onLogout();
        }
    }

    public void onPayResult(String orderId) {
        log("onPayResult", orderId);
        if (listener != null) {
            listener.onPayResult(orderId);
        }
    }

    public void onPayNotify(String orderId) {
        log("onPayNotify", orderId);
        if (listener != null) {
            listener.onPayNotify(orderId);
        }
    }

    public void onExit(boolean isExit) {
        log("onExit", isExit);
        if (listener != null) {
            listener.onExit(isExit);
        }
    }

    public void onResult(int code, String message) {
        // Every code, success or failure, is logged as "code:<n>, message:<text>" before it
        // reaches the listener.
        log("onResult", "code:" + code + ", message:" + message);
        if (listener != null) {
            listener.onResult(code, message);
        }
    }

    private Activity gameActivity() {
        // Throws if WingGameUnionManager.init has not yet created the init params.
        return WingGameUnionManager.getInstance().getInitParams().getGameActivity();
    }

    @Override
    public void log(String methodTag, Object logContent) {
        // The shared logger's tag is set on every call, so these lines carry this class's simple
        // name even when other classes use the same logger in between.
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

    /**
     * 游戏接收联运结果的监听
     */
    public interface IGameUnionListener {

        /**
         * 初始化及各类失败结果
         *
         * @param code    结果码 {@link Code}
         * @param message 结果信息
         */
        void onResult(int code, String message);

        void onLoginResult(JSONObject data);

        void onSubmitGameInfoResult();

        void onLogout();

        void onPayResult(String orderId);

        void onPayNotify(String orderId);

        void onExit(boolean isExit);
    }
}
