/*
 * Reports registration, login, level and payment events, plus pause and resume, to the TeaAgent
 * and EventUtils analytics library when the app manifest meta-data TT equals "1". init reads that
 * flag once and, if it is set, configures TeaAgent from further meta-data. Every reporting and
 * lifecycle method checks the flag first and does nothing when it is false. The event methods
 * attach the current user's uuid from WingSdkManager before sending, so they need a current user;
 * any exception is logged and not rethrown.
 */
package com.selrador.sdk.manager.third;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.lib.EventUtils;
import com.selrador.sdk.manager.sdk.WingSdkManager;
import com.selrador.sdk.model.WingPayParams;
import com.selrador.sdk.utils.ManifestUtils;
import com.zt.tool.logger.LoggerUtils;
import com.zt.tool.logger.impl.ILoggerListener;

public class TtManager implements ILoggerListener {

    private static TtManager instance;

    /**
     * Starts false and is set true only by init when TT is "1"; nothing sets it back to false.
     */
    private boolean isTT = false;

    public static TtManager getInstance() {
        synchronized (TtManager.class) {
            if (instance == null) {
                instance = new TtManager();
            }
        }

        return instance;
    }

    public void init(Context context) {
        try {
            String isTtData = ManifestUtils.getMetaData(context, "TT");

            // Only the exact string "1" turns reporting on; a missing, empty or different value
            // leaves the flag false and TeaAgent uninitialised.
            if (isTtData != null && !TextUtils.isEmpty(isTtData) && isTtData.equals("1")) {
                isTT = true;
                initAppLog(context);
            }
        } catch (Exception e) {
            error(e, "init");
        }
    }

    private void initAppLog(Context context) {
        try {
            String isAppLogData = ManifestUtils.getMetaData(context, "AppLog_Debug");
            String applogAidData = ManifestUtils.getMetaData(context, "AppLog_Aid");
            String applogGameName = ManifestUtils.getMetaData(context, "Game_Name");
            String applogChannelData = ManifestUtils.getMetaData(context, "channel");
            log("initAppLog", "appLog_debug:" + isAppLogData + "\nappLog_aid:" + applogAidData
                    + "\ngameName:" + applogGameName + "\nchannel:" + applogChannelData);
            // Boolean.parseBoolean gives true only for "true" in any letter case; an empty value
            // leaves TeaAgent's debug setting as it was.
            if (!TextUtils.isEmpty(isAppLogData)) {
                TeaAgent.setDebug(Boolean.parseBoolean(isAppLogData));
            }

            // The aid stays 0 when the meta-data is missing; a non-numeric value throws, the error
            // is logged and TeaAgent.init is skipped while isTT stays true.
            int aid = 0;
            if (applogAidData != null && !TextUtils.isEmpty(applogAidData)) {
                aid = Integer.parseInt(applogAidData);
            }

            TeaAgent.init(TeaConfigBuilder.create(context)
                    .setAppName(applogGameName)
                    .setChannel(applogChannelData)
                    .setAid(aid)
                    .createTeaConfig());
        } catch (Exception e) {
            error(e, "initAppLog");
        }
    }


    public void register() {
        log("register", "");
        try {
            if (isTT) {
                // The unique id is set again before each event, so the event carries the id of
                // whoever is the current user at that moment.
                TeaAgent.setUserUniqueID(WingSdkManager.getInstance().getCurrentUser().getUuid());
                EventUtils.setRegister("register", true);
                log("register", "Submit Success");
            }
        } catch (Exception e) {
            error(e, "register");
        }
    }

    public void login() {
        log("login", "");
        try {
            if (isTT) {
                TeaAgent.setUserUniqueID(WingSdkManager.getInstance().getCurrentUser().getUuid());
                EventUtils.setLogin("login", true);
                log("login", "Submit Success");
            }
        } catch (Exception e) {
            error(e, "login");
        }
    }

    public void updateRoleLevel(int roleLevel) {
        log("updateRoleLevel", "");
        try {
            if (isTT) {
                TeaAgent.setUserUniqueID(WingSdkManager.getInstance().getCurrentUser().getUuid());
                EventUtils.setUpdateLevel(roleLevel);
                log("updateRoleLevel", "Submit Success");
            }
        } catch (Exception e) {
            error(e, "updateRoleLevel");
        }
    }

    public void pay(WingPayParams wingPayParams, String paymentInfo, int status) {
        log("pay", "");
        try {
            if (isTT) {
                TeaAgent.setUserUniqueID(WingSdkManager.getInstance().getCurrentUser().getUuid());
                // The price must parse as an integer; integer division by 10 and a floor of 1 give
                // the amount, e.g. "1000" becomes 100 and "5" becomes 0, then 1. A non-integer
                // price throws and no purchase event is sent.
                int amount = Integer.parseInt(wingPayParams.getPayParams().getPrice());
                amount /= 10;
                if (amount <= 0) {
                    amount = 1;
                }
                // status 0 means the payment succeeded
                boolean isSuccess = (status == 0);
                // The quantity is always 1 and the currency always "RMB"; paymentInfo is passed
                // through unchanged.
                EventUtils.setPurchase("pay",
                        wingPayParams.getPayParams().getProductName(),
                        wingPayParams.getPayParams().getCpOrder(),
                        1, paymentInfo, "RMB", isSuccess, amount);
                log("pay", "Submit Success");
            }
        } catch (Exception e) {
            error(e, "pay");
        }

    }

    /**
     * Lifecycle calls are forwarded to TeaAgent only while reporting is enabled.
     */
    public void onPause(Context context) {
        try {
            if (isTT) {
                TeaAgent.onPause(context);
                log("onPause", "");
            }
        } catch (Exception e) {
            error(e, "onPause");
        }
    }

    public void onResume(Context context) {
        try {
            if (isTT) {
                TeaAgent.onResume(context);
                log("onResume", "");
            }
        } catch (Exception e) {
            error(e, "onResume");
        }
    }

    public boolean isTT() {
        return isTT;
    }

    /**
     * Each logging call tags the message with this class's simple name before passing it to
     * LoggerUtils.
     */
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
