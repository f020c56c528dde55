/*
 * Bridges the game-union layer (GameUnionImpl) to WingSdk. init registers an activity lifecycle
 * callback that forwards activity results to WingSdk and resume and pause to TtManager. It also
 * builds InitParams from the channel-info JSON and registers an ISdkCallback that turns WingSdk
 * events into sdkImpl notifications. Later requests (login, logout, pay, role submission) are
 * posted to the UI thread of the activity saved by init, but only after initSuccess has set
 * isInit. Before that they report a code through sdkImpl.onResult instead. init must therefore be
 * called before any other request.
 */
package com.selrador.game.union.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selrador.game.union.impl.GameUnionImpl;
import com.selrador.game.union.impl.plugin.ISdk;
import com.selrador.game.union.impl.sdk.IActivityLifecycleCallback;
import com.selrador.game.union.model.GameUnionPayParams;
import com.selrador.game.union.model.GameUnionUserExtraData;
import com.selrador.game.union.model.ShareParams;
import com.selrador.game.union.model.code.Code;
import com.selrador.game.union.model.code.CodeMessage;
import com.selrador.sdk.WingSdk;
import com.selrador.sdk.impl.sdk.ISdkCallback;
import com.selrador.sdk.manager.third.TtManager;
import com.selrador.sdk.model.sdk.GameRoleParams;
import com.selrador.sdk.model.sdk.InitParams;
import com.selrador.sdk.model.sdk.PayParams;
import com.selrador.sdk.model.sdk.UserParams;
import com.zt.tool.logger.LoggerUtils;
import com.zt.tool.logger.impl.ILoggerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * [SDK插件]通用渠道Sdk
 */

public class WingChannelSdk implements ISdk, ILoggerListener {

    /**
     * 单例对象实例
     */
    private static WingChannelSdk instance;

    /**
     * 游戏联运实现
     */
    private GameUnionImpl sdkImpl;

    /**
     * 变量定义
     */
    private Activity mActivity;  // 上下文
    /**
     * Set only by WingSdk's initSuccess callback, and never reset; it gates login, logout, pay and
     * submitExtendData.
     */
    private boolean isInit = false; // 是否完成初始化

    /**
     * 构造函数
     *
     * 定义私有构造函数，使外界不能创建该类
     */
    private WingChannelSdk() {
        // sdkImpl is always null at this point, so each new instance binds to the GameUnionImpl
        // singleton.
        if (sdkImpl == null) {
            sdkImpl = GameUnionImpl.getInstance();
        }
    }

    /**
     * 获取单例
     */
    public static WingChannelSdk getInstance() {
        // The null check and the creation both run under the class lock, so concurrent first calls
        // still create just one instance.
        synchronized (WingChannelSdk.class) {
            if (instance == null) {
                instance = new WingChannelSdk();
            }
        }
        return instance;
    }

    /**
     * [接口] 初始化界面
     *
     * @param activity Activity对象
     */
    @Override
    public void init(Activity activity) {
        try {
            mActivity = activity;
            // region 界面
            sdkImpl.setActivityCallback(new IActivityLifecycleCallback() {

                @Override
                public void onNewIntent(Activity activity, Intent intent) {

                }

                @Override
                public void onActivityResult(Activity activity, final int requestCode, final int resultCode, @Nullable final Intent data) {
                    // The parameters are final so the Runnable can capture them. The result is
                    // handed to WingSdk on the UI thread even if this callback arrives elsewhere.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WingSdk.getInstance().onActivityForResult(requestCode, resultCode, data);
                        }
                    });
                }

                @Override
                public void onRestart(Activity activity) {

                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Resume and pause are the only lifecycle events forwarded, and they go to
                    // TtManager rather than WingSdk.
                    TtManager.getInstance().onResume(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    TtManager.getInstance().onPause(activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            });
            // endregion

            // region 初始化
            InitParams params = new InitParams();

            // The channel info is parsed twice because its "extension" field holds a JSON object
            // encoded as a string. For example,
            // {"extension":"{\"appid\":\"a1\",\"cpLoginKey\":\"k1\"}"} yields appid a1 and
            // cpLoginKey k1. A missing field throws JSONException, which the catch below logs. In
            // that case initSdk is never called and isInit stays false.
            String channelInfo = sdkImpl.getChannelInfo();
            JSONObject jsonChannel = new JSONObject(channelInfo);
            JSONObject jsonObject = new JSONObject(jsonChannel.getString("extension"));
            log("init", "jsonObject:" + jsonObject);

            params.setGameActivity(activity);
            params.setAppId(jsonObject.getString("appid"));
            params.setLoginKey(jsonObject.getString("cpLoginKey"));

            WingSdk.getInstance().initSdk(params, new ISdkCallback() {
                @Override
                public void initSuccess() {
                    // The flag is set before sdkImpl is notified, so requests made from within
                    // onInit already pass the isInit check.
                    isInit = true;
                    sdkImpl.onInit();
                }

                @Override
                public void loginSuccess(UserParams userParams) {
                    try {
                        log("loginSuccess", "userParams:" + userParams);
                        JSONObject jsonState = new JSONObject();
                        jsonState.put("code", "1");
                        jsonState.put("msg", "");

                        // userParams.getExtension() must be a JSON object string. The result sent
                        // on is {"state":{"code":"1","msg":""},"data":<that object>}. If the
                        // extension does not parse, the error is only logged and no login result
                        // is delivered.
                        JSONObject jsonData = new JSONObject(userParams.getExtension());

                        JSONObject jsonResult = new JSONObject();
                        jsonResult.put("state", jsonState);
                        jsonResult.put("data", jsonData);

                        sdkImpl.onLoginResult(jsonResult);
                    } catch (JSONException e) {
                        error(e, "loginSuccess");
                    }
                }

                @Override
                public void submitGameInfoSuccess(GameRoleParams gameRoleParams) {
                    sdkImpl.onSubmitGameInfoResult();
                }

                @Override
                public void logout() {
                    sdkImpl.onLogout();
                }

                @Override
                public void payCallback(String orderId) {
                    // One WingSdk pay callback triggers both union notifications, each with the
                    // same order id.
                    sdkImpl.onPayResult(orderId);
                    sdkImpl.onPayNotify(orderId);
                }

                @Override
                public void onExit(boolean isExit) {
                    sdkImpl.onExit(isExit);
                }

                @Override
                public void onErrorCallback(int code, String message) {
                    // WingSdk error codes and messages are passed through to the union layer
                    // unchanged.
                    sdkImpl.onResult(code, message);
                }

            });
        } catch (Exception e) {
            error(e, "init");
        }
    }

    /**
     * [接口] 渠道Sdk登录
     */
    @Override
    public void login() {
        try {
            // The request is posted to the activity's UI thread, which is where WingSdk's login is
            // invoked.
            if (isInit) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WingSdk.getInstance().sdkLogin();
                    }
                });
            } else {
                sdkImpl.onResult(Code.SUBMIT_GAME_ROLE_INFO_FAILED, "用户已登录");
            }
        } catch (Exception e) {
            error(e, "login");
        }
    }

    @Override
    public void loginCustom(String custom) {

    }

    /**
     * [接口] 渠道Sdk切换登录
     */
    @Override
    public void switchLogin() {
        try {
            // logout and login each post through runOnUiThread, so sdkLogout is queued or run
            // before sdkLogin. If init has not completed, each of them reports through onResult
            // instead.
            logout();
            login();
        } catch (Exception e) {
            error(e, "switchLogin");
        }
    }

    /**
     * [接口] 渠道Sdk注销
     */
    @Override
    public void logout() {
        try {
            if (isInit) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WingSdk.getInstance().sdkLogout();
                    }
                });
            } else {
                sdkImpl.onResult(Code.SUBMIT_GAME_ROLE_INFO_FAILED, CodeMessage.LOGOUT_NO_USER);
            }
        } catch (Exception e) {
            error(e, "logout");
        }
    }

    /**
     * [接口] 渠道Sdk支付
     *
     * @param payParams 支付参数
     */
    @Override
    public void pay(GameUnionPayParams payParams) {
        log("pay", "GameUnionPayParams:" + payParams);
        try {
            // The union pay parameters are copied into WingSdk's PayParams on the caller's thread.
            // The filled object is final so the UI-thread Runnable can use it.
            if (isInit) {
                final PayParams params = new PayParams();
                params.setServerId(payParams.getServerID());
                params.setServerName(payParams.getServerName());
                params.setRoleID(payParams.getRoleID());
                // The role level is turned into text for PayParams, so a level of 30 becomes "30".
                // The union order id is passed as the CP order for WingSdk.
                params.setRoleLevel(String.valueOf(payParams.getRoleLevel()));
                params.setRoleName(payParams.getRoleName());
                params.setProductId(payParams.getProductID());
                params.setProductName(payParams.getProductName());
                params.setCpOrder(payParams.getOrderID());
                params.setPrice(payParams.getPrice());

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WingSdk.getInstance().sdkPay(params);
                    }
                });
            } else {
                sdkImpl.onResult(Code.SUBMIT_GAME_ROLE_INFO_FAILED, CodeMessage.LOGOUT_NO_USER);
            }
        } catch (Exception e) {
            error(e, "pay");
        }
    }

    /**
     * [接口] 渠道Sdk上报数据
     *
     * @param extend 扩展数据
     */
    @Override
    public void submitExtendData(GameUnionUserExtraData extend) {
        try {
            if (isInit) {
                final GameRoleParams params = new GameRoleParams();

                // The server id is converted with String.valueOf, so 1001 becomes "1001". The
                // other role fields are copied as returned by the extra-data object.
                params.setType(extend.getDataType());
                params.setRoleID(extend.getRoleId());
                params.setRoleName(extend.getRoleName());
                params.setRoleLV(extend.getRoleLevel());
                params.setServerID(String.valueOf(extend.getServerId()));
                params.setServerName(extend.getServerName());
                params.setPayLevel(extend.getPayLevel());
                params.setExtendstr(extend.getExtension());

                // The role report is handed to WingSdk on the UI thread. Its outcome comes back
                // through submitGameInfoSuccess registered in init.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WingSdk.getInstance().sdkSubmitGameRoleInfo(params);
                    }
                });
            } else {
                sdkImpl.onResult(Code.SUBMIT_GAME_ROLE_INFO_FAILED, CodeMessage.LOGOUT_NO_USER);
            }
        } catch (Exception e) {
            error(e, "submitExtendData");
        }
    }

    /**
     * [接口] 渠道Sdk显示账号中心
     */
    @Override
    public void showAccountCenter() {

    }

    /**
     * [接口] 渠道Sdk提交礼包码
     */
    @Override
    public void postGiftCode(String giftCode) {

    }

    /**
     * [接口] 渠道Sdk分享
     *
     * @param shareParams 分享参数
     */
    @Override
    public void share(ShareParams shareParams) {
    }

    /**
     * [接口] 渠道Sdk实名制注册
     */
    @Override
    public void realNameRegister() {

    }

    /**
     * [接口] 渠道Sdk防沉迷查询
     */
    @Override
    public void queryAntiAddiction() {

    }

    /**
     * [接口] 渠道Sdk退出游戏
     */
    @Override
    public void exit() {
        // Unlike the other requests, exit does not check isInit. It only needs mActivity; without
        // a prior init the resulting exception is caught and logged. The exit decision returns
        // through the onExit callback registered in init.
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WingSdk.getInstance().onExit();
                }
            });
        } catch (Exception e) {
            error(e, "exit");
        }
    }

    /**
     * 日志
     *
     * @param key     搜索Key
     * @param message 打印信息
     */
    @Override
    public void log(String key, Object message) {
        // These three methods implement ILoggerListener. Each sets the tag to this class's simple
        // name before delegating to the shared LoggerUtils instance.
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).log(key, message);
    }

    /**
     * 警告
     *
     * @param key     搜索Key
     * @param message 打印信息
     */
    @Override
    public void warn(String key, String message) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).warn(key, message);
    }

    /**
     * 错误打印
     *
     * @param throwable 异常信息
     * @param key       搜索Key
     */
    @Override
    public void error(Throwable throwable, String key) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).error(throwable, key);
    }
}
