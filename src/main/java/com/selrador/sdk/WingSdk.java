/*
 * Implements the core Wing SDK as a singleton. initSdk checks the params, stores them with the
 * callback, and initialises the device, local-account and TtManager helpers. sdkLogin logs in with
 * the newest cached account or a device ID, records the user in WingSdkManager and caches the
 * account. sdkPay places an order for that user, and sdkLogout clears the user again. Every result
 * goes through the ISdkCallback stored by initSdk, so initSdk must succeed before any other call,
 * because login, logout, pay and exit all dereference the stored params or callback.
 */
package com.selrador.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.selrador.game.union.model.code.Code;
import com.selrador.game.union.model.code.CodeMessage;
import com.selrador.sdk.impl.sdk.ISdkCallback;
import com.selrador.sdk.manager.DeviceManager;
import com.selrador.sdk.manager.local.LocalAccountManager;
import com.selrador.sdk.manager.local.YybLocalAccountManager;
import com.selrador.sdk.manager.sdk.WingSdkManager;
import com.selrador.sdk.manager.third.TtManager;
import com.selrador.sdk.model.WingPayParams;
import com.selrador.sdk.model.local.LocalUserBean;
import com.selrador.sdk.model.sdk.GameRoleParams;
import com.selrador.sdk.model.sdk.InitParams;
import com.selrador.sdk.model.sdk.PayParams;
import com.selrador.sdk.model.sdk.UserParams;
import com.selrador.sdk.service.WingService;
import com.zt.tool.logger.LoggerUtils;
import com.zt.tool.logger.impl.ILoggerListener;
import com.zt.tool.permission.PermissionUtils;

import java.util.List;

/**
 * Wing.SDK：登录、支付经Wing账号支付服务，结果经 {@link ISdkCallback} 返回
 */
public class WingSdk implements ILoggerListener {

    private static WingSdk instance;

    /**
     * This is set only when every check in initSdk passes.
     */
    private InitParams mInitParams;
    private ISdkCallback mCallback;

    public static WingSdk getInstance() {
        synchronized (WingSdk.class) {
            if (instance == null) {
                instance = new WingSdk();
            }
        }
        return instance;
    }

    /**
     * 初始化：检查参数并启动设备、本地账号、头条管理
     *
     * @param initParams 初始化参数
     * @param callback   结果回调
     */
    public void initSdk(InitParams initParams, ISdkCallback callback) {
        // The callback is stored before validation, so it is kept even when init fails.
        mCallback = callback;
        try {
            // The checks run in order and only the first failure is reported. For example, a
            // present Activity with an empty appId reports INIT_FAILED_APPID, and the login key is
            // never checked.
            if (initParams == null) {
                callback.onErrorCallback(Code.INIT_FAILED, CodeMessage.INIT_FAILED_PARAMS);
            } else if (initParams.getGameActivity() == null) {
                callback.onErrorCallback(Code.INIT_FAILED, CodeMessage.INIT_FAILED_ACTIVITY);
            } else if (TextUtils.isEmpty(initParams.getAppId())) {
                callback.onErrorCallback(Code.INIT_FAILED, CodeMessage.INIT_FAILED_APPID);
            } else if (TextUtils.isEmpty(initParams.getLoginKey())) {
                callback.onErrorCallback(Code.INIT_FAILED, CodeMessage.INIT_FAILED_LOGIN_KEY);
            } else {
                // On failure this assignment is skipped, so the field keeps its previous value,
                // which is null on the first call.
                mInitParams = initParams;
                Activity activity = initParams.getGameActivity();
                DeviceManager.getInstance().init(activity);
                LocalAccountManager.getInstance().init(initParams);
                YybLocalAccountManager.getInstance().init(initParams);
                TtManager.getInstance().init(activity);
                // initSuccess is reached only after all four helpers are initialised; an exception
                // from any of them is only logged, and the callback then hears nothing.
                callback.initSuccess();
            }
        } catch (Exception e) {
            error(e, "initSdk");
        }
    }

    /**
     * 登录：用最近的本地账号，没有时用设备标识登录(新账号)
     */
    public void sdkLogin() {
        try {
            LocalUserBean latest = latestLocalAccount();
            // isNew is true when neither local account store holds an entry.
            boolean isNew = latest == null;
            // Example: with no cached account, the device's default UUID becomes the account;
            // otherwise the newest cached account string is reused.
            String account = isNew ? DeviceManager.getInstance().defaultUUid(mInitParams.getGameActivity()) : latest.getAccount();
            UserParams user = WingService.getInstance().login(mInitParams.getAppId(), mInitParams.getLoginKey(), account);
            log("sdkLogin", "user:" + user);
            // The user is stored before caching, and sdkPay reads it from WingSdkManager later.
            WingSdkManager.getInstance().setCurrentUser(user);

            LocalUserBean localUserBean = new LocalUserBean();
            localUserBean.setAppId(mInitParams.getAppId());
            localUserBean.setAccount(account);
            // The current time in milliseconds is stored as text, for example "1700000000000".
            localUserBean.setLoginTime(String.valueOf(System.currentTimeMillis()));
            LocalAccountManager.getInstance().insertData(localUserBean);

            if (isNew) {
                // New device accounts are reported as registrations and cached accounts as logins.
                TtManager.getInstance().register();
            } else {
                TtManager.getInstance().login();
            }
            // This is reached only when every step above succeeds; any exception is logged, and
            // the game then receives no login result.
            mCallback.loginSuccess(user);
        } catch (Exception e) {
            error(e, "sdkLogin");
        }
    }

    public void sdkLogout() {
        // Clearing the user makes any later sdkPay report PAY_FAILED until the next login.
        WingSdkManager.getInstance().setCurrentUser(null);
        mCallback.logout();
    }

    /**
     * 支付：当前用户在Wing支付服务下单，结果报给头条
     *
     * @param payParams 支付参数
     */
    public void sdkPay(PayParams payParams) {
        try {
            UserParams user = WingSdkManager.getInstance().getCurrentUser();
            if (user == null) {
                // Without a logged-in user, the order never reaches the Wing service.
                mCallback.onErrorCallback(Code.PAY_FAILED, CodeMessage.LOGOUT_NO_USER);
                return;
            }
            int status = WingService.getInstance().pay(user.getUuid(), payParams);
            log("sdkPay", "order:" + payParams.getCpOrder() + ", status:" + status);
            // TtManager receives every order together with its status, whether it failed or
            // succeeded.
            TtManager.getInstance().pay(new WingPayParams(payParams), "WingPay", status);
            // Status 0 is success and reports the game's order ID; any other status, for example
            // 1, reports PAY_FAILED.
            if (status == 0) {
                mCallback.payCallback(payParams.getCpOrder());
            } else {
                mCallback.onErrorCallback(Code.PAY_FAILED, "支付失败");
            }
        } catch (Exception e) {
            error(e, "sdkPay");
        }
    }

    public void sdkSubmitGameRoleInfo(GameRoleParams gameRoleParams) {
        // There is no exception handling here, so a null role param throws to the caller.
        TtManager.getInstance().updateRoleLevel(gameRoleParams.getRoleLV());
        mCallback.submitGameInfoSuccess(gameRoleParams);
    }

    /**
     * 退出：询问玩家，结果经 onExit 返回
     */
    public void onExit() {
        // The dialog is shown on the game Activity, so this must be called on the UI thread.
        // Closing it without pressing either button gives the callback no onExit.
        new AlertDialog.Builder(mInitParams.getGameActivity())
                .setTitle("提示")
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCallback.onExit(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCallback.onExit(false);
                    }
                })
                .show();
    }

    /**
     * 游戏Activity的 onActivityResult，权限设置页返回时交给权限工具
     */
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        try {
            PermissionUtils.getInstance().onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            error(e, "onActivityForResult");
        }
    }

    /**
     * The first non-empty list wins, and LocalAccountManager is checked before
     * YybLocalAccountManager.
     */
    private LocalUserBean latestLocalAccount() {
        List<LocalUserBean> beans = LocalAccountManager.getInstance().getLocalUserBeans();
        if (beans == null || beans.isEmpty()) {
            beans = YybLocalAccountManager.getInstance().getLocalUserBeans();
        }
        // The element at index 0 is taken as the latest account; a null or empty list in both
        // stores gives null, which means a new account.
        return beans == null || beans.isEmpty() ? null : beans.get(0);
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
