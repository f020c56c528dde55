/*
 * Wraps the GDTAction SDK in a process-wide singleton that reports app start, registration, order
 * completion and purchase events. init must run first: it keeps the application context,
 * initializes the SDK, sets isInit and, when auto-activation is on, registers a lifecycle callback
 * that calls AppActive on every activity resume. Each report method checks isInit, builds a
 * JSONObject, adds outer_action_id when one is set and logs the action, and any exception goes to
 * the shared logger instead of being thrown. From API 23 on, AppActive goes through
 * PermissionUtils for READ_PHONE_STATE, and onActivityResult forwards settings-screen results to
 * it.
 */
package com.zt.sdk.gdt;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.qq.gdt.action.GDTAction;
import com.zt.tool.logger.LoggerUtils;
import com.zt.tool.logger.impl.ILoggerListener;
import com.zt.tool.permission.PermissionUtils;

import org.json.JSONObject;

/**
 * 广点通相关管理类
 */

public class GdtDmpManager implements ILoggerListener {
    private static GdtDmpManager instance;

    public static GdtDmpManager getInstance() {
        // Creation is locked on the class, so two threads calling getInstance for the first time
        // at once still get one shared instance.
        synchronized (GdtDmpManager.class) {
            if (instance == null) {
                instance = new GdtDmpManager();
            }
        }
        return instance;
    }

    /**
     * Set only after GDTAction.init returns without throwing; every report method checks it and
     * logs an error instead of reporting while it is false.
     */
    private boolean isInit = false;
    private boolean isOldUser = false;
    /**
     * Read only inside init, so setAutoActive takes effect only if called before init; a later
     * change neither registers nor removes the lifecycle callback.
     */
    private boolean isAutoActive = true;

    private String outerActionId;
    private Context mContext;

    public void init(final Application application, String userActionSetId, String appSecretKey) {
        try {
            // A repeated call returns here, so the SDK is initialized and the callback registered
            // at most once, and ids or keys passed on later calls are ignored.
            if (isInit) {
                log("init", "初始化已完成");
                return;
            }
            // The application context is kept rather than an activity, so the long-lived singleton
            // holds no activity; AppActive later passes it to the permission check and request.
            mContext = application.getApplicationContext();
            GDTAction.init(application, userActionSetId, appSecretKey);
            isInit = true;
            if (isAutoActive) {
                application.registerActivityLifecycleCallbacks(callbacks);
            }
        } catch (Exception e) {
            error(e, "init");
        }
    }

    /**
     * @describe 启动应用时激活上报
     * 注：自动激活上报的时机是在初始化sdk之后
     */
    public void AppActive() {
        log("AppActive", "");
        try {
            if (isInit) {
                // Declared final because the permission callback below sends this same object once
                // the grant arrives.
                final JSONObject actionParam = new JSONObject();
                //是否老用户，0代表新用户，1代表老用户,默认为新用户
                if (isOldUser) {
                    actionParam.put("audience_type", 1);
                } else {
                    actionParam.put("audience_type", 0);
                }
                // A null or empty id is left out of the payload rather than sent as an empty
                // value.
                if (outerActionId != null && !TextUtils.isEmpty(outerActionId)) {
                    actionParam.put("outer_action_id", outerActionId);
                }
                // Below API 23 there are no runtime permissions, so the event is sent at once;
                // from 23 on it waits for READ_PHONE_STATE.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (PermissionUtils.getInstance().hasPermissions(mContext, Manifest.permission.READ_PHONE_STATE)) {
                        GDTAction.logAction("START_APP", actionParam);
                    } else {
                        // When the permission is missing the event is deferred and sent from
                        // onGranted; on denial only an error is logged, so START_APP is not
                        // reported for that call.
                        PermissionUtils.getInstance()
                                .requestPermission(mContext, new PermissionUtils.IPermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        GDTAction.logAction("START_APP", actionParam);
                                    }

                                    @Override
                                    public void onDenied() {
                                        error(new Exception(), "权限申请失败");
                                    }
                                }, Manifest.permission.READ_PHONE_STATE);
                    }
                } else {
                    GDTAction.logAction("START_APP", actionParam);
                }

            } else {
                // Calling before init, for example with auto-activation off and a manual call made
                // too early, logs an error and reports nothing.
                error(new Exception(), "初始化未完成");
            }
        } catch (Exception e) {
            error(e, "AppActive");
        }
    }

    /**
     * @describe 注册事件上报
     * 注：再调用此方法时必须先行初始化SDK
     */
    public void Register() {
        log("Register", "");
        try {
            if (isInit) {
                JSONObject object = new JSONObject();
                if (outerActionId != null && !TextUtils.isEmpty(outerActionId)) {
                    object.put("outer_action_id", outerActionId);
                }
                GDTAction.logAction("REGISTER", object);
            } else {
                error(new Exception(), "初始化未完成");
            }

        } catch (Exception e) {
            error(e, "Register");
        }
    }

    /**
     * @describe 完成订单事件
     */
    public void Order(String orderId) {
        log("Order", "");
        try {
            if (isInit) {
                // A null orderId sends COMPLETE_ORDER with no parameters at all, so
                // outer_action_id is dropped in that case too.
                if (orderId != null) {
                    JSONObject object = new JSONObject();
                    object.put("orderId", orderId);
                    if (outerActionId != null && !TextUtils.isEmpty(outerActionId)) {
                        object.put("outer_action_id", outerActionId);
                    }
                    GDTAction.logAction("COMPLETE_ORDER", object);
                } else {
                    GDTAction.logAction("COMPLETE_ORDER");
                }
            } else {
                error(new Exception(), "初始化未完成");
            }

        } catch (Exception e) {
            error(e, "Order");
        }
    }

    public void Pay(String orderId) {
        log("Pay", "");
        try {
            if (isInit) {
                // Same split as Order: a null orderId sends a bare PURCHASE without orderId or
                // outer_action_id.
                if (orderId != null) {
                    JSONObject object = new JSONObject();
                    object.put("orderId", orderId);
                    if (outerActionId != null && !TextUtils.isEmpty(outerActionId)) {
                        object.put("outer_action_id", outerActionId);
                    }
                    GDTAction.logAction("PURCHASE", object);
                } else {
                    GDTAction.logAction("PURCHASE");
                }
            } else {
                error(new Exception(), "初始化未完成");
            }
        } catch (Exception e) {
            error(e, "Pay");
        }
    }

    /**
     * Must be called from the host activity's onActivityResult, so that a return from the
     * permission settings screen reaches the callback PermissionUtils holds.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            PermissionUtils.getInstance().onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            error(e, "onActivityResult");
        }
    }

    /**
     * @describe 是否是老用户，需要在启动APP事件上报前调用
     */
    public void setOldUser(boolean oldUser) {
        // Read each time AppActive builds its payload, so it affects only events sent after this
        // call: true becomes audience_type 1, false becomes 0.
        isOldUser = oldUser;
    }

    /**
     * @describe 是否自动上报启动app事件，默认为true，自动上报，false则需要手动调用
     */
    public void setAutoActive(boolean autoActive) {
        isAutoActive = autoActive;
    }

    /**
     * @param outerActionId 外部行为ID：指的是广告主自己产品内的ID，注意不要和“外部商品 ID”混淆,有的话就传，不传则将忽略。
     */
    public void setOuterActionId(String outerActionId) {
        // Shared by all four report methods; passing null or an empty string stops it from being
        // sent.
        this.outerActionId = outerActionId;
    }

    /**
     * Registered by init only while isAutoActive is true. Only onActivityResumed acts, so
     * START_APP is sent every time any activity resumes, including returns from the background,
     * not once per launch.
     */
    Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            AppActive();
        }

        @Override
        public void onActivityPaused(Activity activity) {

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
    };

    @Override
    public void log(String tag, Object content) {
        // The tag is set again on every call, so each message carries this class's simple name
        // whatever tag the shared logger held before.
        LoggerUtils.getInstance().setTag(this.getClass().getSimpleName()).log(tag, content);
    }

    @Override
    public void warn(String tag, String content) {
        LoggerUtils.getInstance().setTag(this.getClass().getSimpleName()).warn(tag, content);
    }

    @Override
    public void error(Throwable throwable, String content) {
        LoggerUtils.getInstance().setTag(this.getClass().getSimpleName()).error(throwable, content);
    }
}
