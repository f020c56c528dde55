/*
 * Stand-in for YSDK, the YingYongBao game SDK (QQ / WeChat sign-in and pay). Sign-in and billing
 * are services, not rebuilt here: login(platform) signs in on that platform and answers through
 * the user listener; recharge answers unpaid unless a test's own call to answerRecharge gives the
 * answer; handleIntent turns a wake-up intent (extras "platform" = QQ / WX, "open_id") into
 * OnWakeupNotify. Lifecycle calls are logged under the tag YSDK.
 */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class YSDKApi {

    private static final String TAG = "YSDK";

    private static UserListener userListener;
    private static BuglyListener buglyListener;
    private static UserLoginRet loginRecord; // the signed-in account
    private static WakeupRet undelivered; // a wake-up that came before the listener
    private static WakeupRet otherAccount; // a wake-up by another account, waiting for switchUser
    private static PayRet rechargeAnswer;

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode);
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
        if (undelivered != null) {
            WakeupRet ret = undelivered;
            undelivered = null;
            listener.OnWakeupNotify(ret);
        }
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    /**
     * Wake-up from QQ / WeChat: 3301 nobody is signed in, 3302 the same account, 3303 another account.
     *
     * @return whether the intent was a wake-up
     */
    public static boolean handleIntent(Intent intent) {
        String name = intent == null ? null : intent.getStringExtra("platform");
        Log.i(TAG, "handleIntent platform:" + name);
        ePlatform platform = ePlatform.getEnum(name);
        if (platform == null) {
            return false;
        }
        WakeupRet ret = new WakeupRet();
        ret.platform = platform.val();
        ret.open_id = intent.getStringExtra("open_id");
        if (loginRecord == null) {
            ret.flag = 3301;
            ret.msg = "need login";
        } else if (loginRecord.open_id.equals(ret.open_id)) {
            ret.flag = 3302;
            ret.msg = "same account";
        } else {
            ret.flag = 3303;
            ret.msg = "different account";
            otherAccount = ret;
        }
        if (userListener == null) {
            undelivered = ret;
        } else {
            userListener.OnWakeupNotify(ret);
        }
        return true;
    }

    public static void login(ePlatform platform) {
        Log.i(TAG, "login " + platform);
        String openId = UUID.nameUUIDFromBytes(("ysdk/" + platform).getBytes(StandardCharsets.UTF_8)).toString();
        signIn(platform.val(), openId.replace("-", "").toUpperCase());
    }

    public static void logout() {
        Log.i(TAG, "logout");
        loginRecord = null;
        otherAccount = null;
    }

    /**
     * @return the platform of the signed-in account, 0 when nobody is signed in
     */
    public static int getLoginRecord(UserLoginRet ret) {
        return loginRecord == null ? 0 : loginRecord.platform;
    }

    /**
     * @param useWakeupAccount true signs in the account that woke the app, false keeps the local one
     * @return false when no wake-up by another account is waiting
     */
    public static boolean switchUser(boolean useWakeupAccount) {
        Log.i(TAG, "switchUser " + useWakeupAccount);
        if (otherAccount == null) {
            return false;
        }
        WakeupRet wakeup = otherAccount;
        otherAccount = null;
        if (useWakeupAccount) {
            signIn(wakeup.platform, wakeup.open_id);
        }
        return true;
    }

    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] appResData,
                                String ysdkExt, PayListener listener) {
        Log.i(TAG, "recharge zoneId:" + zoneId + " saveValue:" + saveValue + " icon:" + appResData.length + " bytes");
        PayRet ret = rechargeAnswer;
        rechargeAnswer = null;
        if (ret == null) {
            ret = new PayRet();
            ret.payState = PayRet.PAYSTATE_PAYERROR;
        }
        listener.OnPayNotify(ret);
    }

    /** For tests only: the answer that the next recharge gives. */
    public static void answerRecharge(PayRet ret) {
        rechargeAnswer = ret;
    }

    private static void signIn(int platform, String openId) {
        UserLoginRet ret = new UserLoginRet();
        ret.platform = platform;
        ret.open_id = openId;
        ret.msg = "success";
        ret.pf = platform == ePlatform.QQ.val() ? "desktop_m_qq" : "desktop_m_wx";
        ret.pf_key = UUID.randomUUID().toString();
        ret.pay_token = UUID.randomUUID().toString();
        ret.access_token = UUID.randomUUID().toString();
        loginRecord = ret;
        userListener.OnLoginNotify(ret);
    }
}
