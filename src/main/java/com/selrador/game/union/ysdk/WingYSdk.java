/*
 * Connects the game-union layer to YSDK for login, payment, exit and Activity lifecycle handling.
 * init binds the game Activity, registers the lifecycle adapter and the user and crash listeners,
 * builds the login picker, and reports readiness to sdkImpl, optionally only after app-store auth
 * succeeds. login either replays a cached successful result or shows the picker; YSDK then answers
 * through userListener, and handleLogin turns each result into a login report or a failure code.
 * pay scales the price and calls recharge, mapping each outcome to sdkImpl callbacks. init must
 * run first, because isInit gates login and most methods use mActivity.
 */
package com.selrador.game.union.ysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tencent.qqdownloader.pay.api.IQQDownloaderApi;
import com.tencent.qqdownloader.pay.api.QQDownloaderApiFactory;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.selrador.game.union.impl.GameUnionImpl;
import com.selrador.game.union.impl.plugin.ISdk;
import com.selrador.game.union.impl.sdk.IActivityLifecycleCallback;
import com.selrador.game.union.model.GameUnionPayParams;
import com.selrador.game.union.model.GameUnionUserExtraData;
import com.selrador.game.union.model.ShareParams;
import com.selrador.game.union.model.code.Code;
import com.selrador.game.union.utils.DimensionUtils;
import com.selrador.game.union.utils.ResourceHelper;
import com.zt.tool.logger.LoggerUtils;
import com.zt.tool.logger.impl.ILoggerListener;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance, obtained through getInstance, serves as both the channel plugin and the
 * logging sink. Its fields carry login and init state between the public calls and the YSDK
 * callbacks.
 */
public class WingYSdk implements ISdk, ILoggerListener {

    /**
     * Becomes true only after sdkImpl.onInit has been called. login and loginCustom report
     * LOGIN_FAILED while it is false, and a failed auth sets it back to false.
     */
    private boolean isInit = false;
    /**
     * The Activity YSDK is bound to. It is replaced on each init, and the lifecycle adapter
     * forwards most events only when they come from this Activity.
     */
    private Activity mActivity;
    private GameUnionImpl sdkImpl;
    /**
     * 是否登录成功
     */
    private boolean isLogin = false;

    /**
     * 上次登录平台  QQ -> 1  微信 ->2
     */
    private int mPlatform;
    /**
     * The last result delivered by OnLoginNotify. login replays it when both flag and ret are 0.
     * logout clears it and does nothing while it is null.
     */
    private UserLoginRet mLoginRet;

    private static WingYSdk instance;
    /**
     * Stays false until login first runs its UI task. Until then, handleLogin drops results; they
     * stay cached in mLoginRet and are reported once the game calls login.
     */
    private boolean canLogin = false;

    /**
     * Built by initView. It is set to null when a duplicate Activity is detected, and initView
     * then rebuilds it for the new Activity.
     */
    private Dialog loginDialog;
    /**
     * Set by the picker's image clicks and read by the dismiss listener. It is never reset, so any
     * later dismissal of the picker starts YSDKApi.login again with the last choice.
     */
    private ePlatform platform;

    // 游戏Activity回调适配器
    ActivityLifeCallbackAdapter adapter = new ActivityLifeCallbackAdapter();

    /**
     * Only the getInstance path calls this, so the null check always passes on construction.
     */
    private WingYSdk() {
        if (sdkImpl == null) {
            sdkImpl = GameUnionImpl.getInstance();
        }
    }

    /**
     * Creation is guarded by the class lock, so concurrent first calls share one instance.
     */
    public static WingYSdk getInstance() {
        synchronized (WingYSdk.class) {
            if (instance == null) {
                instance = new WingYSdk();
            }
        }
        return instance;
    }

    @Override
    public void init(Activity activity) {
        try {
            // 注册游戏Activity回调适配器
            sdkImpl.setActivityCallback(adapter);
            // A second, different Activity causes the old one to be finished. YSDK receives only
            // the new intent, and onCreate is not repeated. The first init, or a repeat with the
            // same Activity, calls onCreate.
            if (mActivity != null && !mActivity.equals(activity)) {
                log("init", "Warning!Reduplicate game activity was detected.Activity will finish immediately.");
                YSDKApi.handleIntent(activity.getIntent());
                mActivity.finish();
                loginDialog = null;
            } else {
                YSDKApi.onCreate(activity);
                YSDKApi.handleIntent(activity.getIntent());
            }
            // The assignment comes after the branch because the duplicate path still needs the old
            // reference in order to finish it.
            mActivity = activity;
            YSDKApi.setUserListener(userListener);
            YSDKApi.setBuglyListener(buglyListener);

            log("init", "mActivity:" + mActivity);
            // Runs after mActivity is updated, because the dialog and its resources are bound to
            // that field.
            initView();
            if (null != sdkImpl.getMetaData()) {
                // 应用宝SDK Auth
                boolean isAuthGame = sdkImpl.getMetaData().getBoolean("IsAuthGame", false);
                if (isAuthGame) {
                    IQQDownloaderApi api = QQDownloaderApiFactory.createApi(mActivity);
                    // Auth completes asynchronously. isInit becomes true only in the success
                    // callback, so a login call made before that reports "未初始化完成".
                    api.auth(new IQQDownloaderApi.AuthListener() {
                        //鉴权成功的回调
                        @Override
                        public void onAuthSuceed() {
                            log("YYB SDK Auth", "鉴权成功");
                            sdkImpl.onInit();
                            isInit = true;
                        }

                        //鉴权失败的回调
                        @Override
                        public void onAuthFailed(int errorCode) {
                            log("YYB SDK Auth", "鉴权失败");
                            sdkImpl.onResult(Code.INIT_FAILED, "鉴权失败");
                            isInit = false;
                        }
                    });
                } else {
                    sdkImpl.onInit();
                    isInit = true;
                }
            } else {
                sdkImpl.onInit();
                isInit = true;
            }
        } catch (Exception e) {
            error(e, "init");
        }
    }

    /**
     * Looks up the style, layout and view ids by name through ResourceHelper. Any exception is
     * only logged, which can leave the dialog without content.
     */
    private void initView() {
        try {
            loginDialog = new Dialog(mActivity, ResourceHelper.getRes(mActivity, ResourceHelper.ResourceType.STYLE, "WingDialogTheme"));
            View root = LayoutInflater.from(mActivity).inflate(ResourceHelper.getRes(mActivity, ResourceHelper.ResourceType.LAYOUT, "wing_game_union_ysdk_login"), null, false);
            ImageView wechatLogin = root.findViewById(ResourceHelper.getRes(mActivity, ResourceHelper.ResourceType.ID, "wechat_login_img"));
            ImageView qqLogin = root.findViewById(ResourceHelper.getRes(mActivity, ResourceHelper.ResourceType.ID, "qq_login_img"));

            // The click only records the choice and closes the dialog; the actual YSDK login
            // starts in the dismiss listener below.
            wechatLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    platform = ePlatform.WX;
                    loginDialog.dismiss();
                }
            });

            qqLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    platform = ePlatform.QQ;
                    loginDialog.dismiss();
                }
            });

            Window dialogWindow = loginDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            // The dialog spans the screen width minus 60dp. For example, on a 1080px-wide screen
            // where dp2px returns 180, the width is 900px.
            lp.width = mActivity.getResources().getDisplayMetrics().widthPixels - DimensionUtils.dp2px(mActivity, 60.0F);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            loginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // A dismissal before any image was tapped starts no login.
                    if (platform != null) {
                        YSDKApi.login(platform);
                    }
                }
            });
            // With both cancel paths off, the user can close the picker only by tapping one of the
            // two images.
            loginDialog.setCanceledOnTouchOutside(false);
            loginDialog.setCancelable(false);
            loginDialog.setContentView(root);
        } catch (Exception e) {
            error(e, "initView");
        }
    }

    /**
     * All work runs on the UI thread. Calling login is what sets canLogin, so it is the point from
     * which handleLogin starts reporting results.
     */
    @Override
    public void login() {
        try {
            if (isInit) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        canLogin = true;
                        // A cached success is re-reported without showing the picker. An example
                        // is a YSDK auto-login that arrived before the game called login.
                        if (null != mLoginRet && mLoginRet.flag == 0 && mLoginRet.ret == 0) {
                            handleLogin(mLoginRet);
                        } else {
                            // A picker that is already open is closed, which, once a platform has
                            // been chosen, starts a YSDK login. It is then reopened unless a login
                            // has already succeeded.
                            if (loginDialog != null && loginDialog.isShowing()) {
                                loginDialog.dismiss();
                            }
                            if (loginDialog != null && !loginDialog.isShowing() && !isLogin) {
                                loginDialog.show();
                            }
                        }
                    }
                });
            } else {
                sdkImpl.onResult(Code.LOGIN_FAILED, "未初始化完成");
            }
        } catch (Exception e) {
            error(e, "login");
        }
    }

    /**
     * Skips the picker and passes customData to ePlatform.getEnum. It does not set canLogin, so if
     * login has never run, the result is cached but not reported.
     */
    @Override
    public void loginCustom(String customData) {
        try {
            if (isInit) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        YSDKApi.login(ePlatform.getEnum(customData));
                    }
                });
            } else {
                sdkImpl.onResult(Code.LOGIN_FAILED, "未初始化完成");
            }
        } catch (Exception e) {
            error(e, "loginCustom");
        }
    }

    /**
     * Both steps go through runOnUiThread, which keeps them in order, so the cached result is
     * cleared before login checks it. When nothing is cached, logout does nothing and login simply
     * shows the picker.
     */
    @Override
    public void switchLogin() {
        try {
            logout();
            login();
        } catch (Exception e) {
            error(e, "switchLogin");
        }
    }

    /**
     * sdkImpl.onLogout is called only when a login result is cached. Otherwise the method only
     * logs.
     */
    @Override
    public void logout() {
        log("YSdk", "logout-mLoginRet:" + mLoginRet + "\nisLogin:" + isLogin);
        try {
            if (mLoginRet != null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        YSDKApi.logout();
                        sdkImpl.onLogout();
                        mLoginRet = null;
                        isLogin = false;
                    }
                });
            } else {
                log("YSdk", "logout-mLoginRet is Not NUll");
            }
        } catch (Exception e) {
            error(e, "logout");
        }
    }

    @Override
    public void submitExtendData(GameUnionUserExtraData userExtraData) {
    }

    @Override
    public void pay(final GameUnionPayParams payParams) {
        try {
            log("pay", "payParams:" + payParams);
            String serverId = "1";
            int ratio = payParams.getRatio();
            // Normalises the ratio to 10 or 100. For example, 10 stays 10, 1 becomes 10 and 50
            // becomes 100. A price of "6" at ratio 10 is then sent as "60".
            if (ratio != 10) {
                if (ratio < 10)
                    ratio = 10;
                else
                    ratio = 100;
            }
            // getPrice must hold a whole number. A non-numeric or decimal value throws here, and
            // the catch reports a pay failure to the game.
            String price = String.valueOf((Integer.parseInt(payParams.getPrice()) * ratio));
            boolean isCanChange = false;
            String ysdkExt = "ysdkExt";
            // The custom pay icon comes from the "yuanbao" drawable. If it cannot be loaded, bmp
            // is null, the exception lands in the catch, and a pay failure is reported.
            Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(),
                    mActivity.getResources().getIdentifier("yuanbao", "drawable", mActivity.getPackageName())); //这个是自定义计费图标
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The drawable is re-encoded as PNG, a lossless format that ignores the quality
            // argument, and the bytes go to recharge as the custom icon.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] appResData = baos.toByteArray();
            log("pay", "serverId:" + serverId + ";price:" + price + ";isCanChange:" + isCanChange + ";ysdkExt:" + ysdkExt + ";appResData:" + appResData.toString() + ",");
            // Successful calls (ret 0) are handled by payState, and failed calls by flag.
            YSDKApi.recharge(serverId, price, isCanChange, appResData, ysdkExt, new PayListener() {
                @Override
                public void OnPayNotify(PayRet payRet) {
                    if (payRet.ret == 0) {
                        switch (payRet.payState) {
                            // State 0 reports both onPayResult and onPayNotify. State -1 reports
                            // only onPayNotify. Other states send nothing to the game.
                            case 0:
                                //支付成功，请发货
                                sdkImpl.onPayResult(payParams.getOrderID());
                                sdkImpl.onPayNotify(payParams.getOrderID());
                                log("pay", "onPayNotify:" + payParams.getOrderID());
                                break;
                            case 1:
                                sdkImpl.onResult(Code.PAY_FAILED, "取消支付");
                                break;
                            case 2:
                                sdkImpl.onResult(Code.PAY_FAILED, "支付失败");
                                break;
                            case -1:
                                //货币发放成功
                                sdkImpl.onPayNotify(payParams.getOrderID());
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (payRet.flag) {
                            case -1:
                                sdkImpl.onResult(Code.PAY_FAILED, "支付错误");
                                break;
                            case 4002:
                                sdkImpl.onResult(Code.PAY_FAILED, "支付参数错误");
                                break;
                            case 4001:
                                sdkImpl.onResult(Code.PAY_FAILED, "用户取消支付");
                                break;
                            // This flag produces no PAY_FAILED. The game learns of it only through
                            // onLogout, and only if a login result is cached. Flags not listed
                            // here produce no callback at all.
                            case 3100:
                                //登录失效的时候请调用此接口告知sdk
                                logout();
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches the parse and bitmap failures as well as any other exception thrown before
            // recharge returns, so the game always gets PAY_FAILED in those cases.
            error(e, "pay");
            sdkImpl.onResult(Code.PAY_FAILED, "支付失败");
        }
    }

    @Override
    public void showAccountCenter() {

    }

    @Override
    public void postGiftCode(String s) {

    }

    @Override
    public void share(ShareParams shareCallback) {
    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void queryAntiAddiction() {

    }

    /**
     * The "确定" label sits on the neutral button and ends the process with System.exit(0). "取消"
     * sits on the positive button and only closes the dialog.
     */
    @Override
    public void exit() {
        try {
            final AlertDialog exitDialog = new AlertDialog.Builder(mActivity).create();
            exitDialog.setTitle("提示");
            exitDialog.setMessage("确定要退出游戏吗？");
            exitDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    exitDialog.dismiss();
                    System.exit(0);
                }
            });
            exitDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    exitDialog.dismiss();
                }
            });
            exitDialog.show();
        } catch (Exception e) {
            error(e, "exit");
        }
    }

    /**
     * Reached from OnLoginNotify and from login's replay, both on the code paths that store the
     * result in mLoginRet first. This means the logout calls below find it non-null and clear it.
     */
    private void handleLogin(UserLoginRet ret) {
        log("handleLogin", "ret:" + ret);
        if (!canLogin) {
            log("handleLogin", "canLogin:" + canLogin);
            return;
        }
        // 根据需要，判断登录的回调
        switch (ret.flag) {
            case 0: {
                // flag 0 with a non-zero ret counts as failure. The cached result is dropped and
                // the game gets no LOGIN_FAILED.
                if (ret.ret != 0) {
                    // 登录失败,flag=0，ret=非0
                    log("handleLogin", "UserLogin error!!!");
                    logout();
                    break;
                }

                // 登录成功
                mPlatform = ret.platform;
                // 从缓存中获取上次用户使用的帐号类型
                mPlatform = YSDKApi.getLoginRecord(ret);
                // Per the code's own messages, 1 and 2 get a toast and 7 is only logged. Any other
                // value is still reported, without a toast.
                if (mPlatform == 1) {
                    log("handleLogin", "QQ登录成功");
                    sdkImpl.showToast(mActivity, "QQ授权成功");
                } else if (mPlatform == 2) {
                    log("handleLogin", "微信登录成功");
                    sdkImpl.showToast(mActivity, "微信授权成功");
                } else if (mPlatform == 7) {
                    log("handleLogin", "游客登录成功");
                }
                JSONObject data = new JSONObject();
                // If a put fails, only a stack trace is printed, and the object is still sent with
                // whatever fields were added.
                try {
                    data.put("platform", mPlatform);    //平台：1 qq 2微信
                    data.put("flag", ret.flag);
                    data.put("msg", ret.msg);
                    data.put("user_type", ret.getUserType());
                    data.put("login_type", ret.getLoginType());
                    data.put("open_id", ret.open_id);
                    data.put("pf", ret.pf);
                    data.put("pf_key", ret.pf_key);
                    data.put("payToken", ret.getPayToken());
                    data.put("accessToken", ret.getAccessToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                log("handleLogin", "mPlatform:" + mPlatform);
                // 日志中不输出令牌
                log("handleLogin", "open_id:" + ret.open_id + ", flag:" + ret.flag + ", msg:" + ret.msg);
                sdkImpl.onLoginResult(data);
                // Set only after the report. Once it is true, login no longer reopens the picker.
                isLogin = true;
                break;
            }
            // Each of these flags maps to LOGIN_FAILED with its own message. 1002 and 3101 also
            // log out, 3100 logs out without reporting a failure, and unlisted flags only log out.
            case 1004:
                sdkImpl.onResult(Code.LOGIN_FAILED, "手机未安装手Q，请安装后重试");
                break;
            case 1005:
                sdkImpl.onResult(Code.LOGIN_FAILED, "手机手Q版本太低，请升级后重试");
                break;
            case 1001:
                sdkImpl.onResult(Code.LOGIN_FAILED, "用户取消授权，请重试");
                break;
            case 1002:
                sdkImpl.onResult(Code.LOGIN_FAILED, "登录失败.");
                log("handleLogin", "您尚未登录或者之前的登录已过期，请重试" + ret.msg);
                logout();
                break;
            case 1003:
                sdkImpl.onResult(Code.LOGIN_FAILED, "QQ登录异常，请重试");
                break;
            case 2002:
                sdkImpl.onResult(Code.LOGIN_FAILED, "用户取消授权，请重试");
                break;
            case 2003:
                sdkImpl.onResult(Code.LOGIN_FAILED, "用户拒绝了授权，请重试");
                break;
            case 2004:
                sdkImpl.onResult(Code.LOGIN_FAILED, "微信登录失败，请重试");
                break;
            case 2000:
                sdkImpl.onResult(Code.LOGIN_FAILED, "手机未安装微信，请安装后重试");
                break;
            case 2001:
                sdkImpl.onResult(Code.LOGIN_FAILED, "手机微信版本太低，请升级后重试");
                break;
            case 3100:
                // token失效 需要重新登录
                log("handleLogin", "您尚未登录或者之前的登录已过期，请重试");
                logout();
                break;
            case 3101:
                sdkImpl.onResult(Code.LOGIN_FAILED, "您的账号没有进行实名认证，请实名认证后重试");
                logout();
                break;
            default: {
                logout();
                break;
            }
        }
    }

    /**
     * 提示异账号，处理方法
     */
    private void showDiffLogin() {
        // The positive button keeps the local account (switchUser(false)), and the neutral one
        // takes the account that launched the game (switchUser(true)). If either switch returns
        // false, the user is logged out.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("异账号提示");
                builder.setMessage("你当前拉起的账号与你本地的账号不一致，请选择使用哪个账号登陆：");

                builder.setPositiveButton("本地账号", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (!YSDKApi.switchUser(false)) {
                            logout();
                        }

                    }
                });

                builder.setNeutralButton("拉起账号", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (!YSDKApi.switchUser(true)) {
                            logout();
                        }
                    }

                });
                builder.show();

            }

        });
    }

    /**
     * 账号监听
     */
    UserListener userListener = new UserListener() {
        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            log("onLoginNotify", "UserLoginRet:" + ret);
            // Closing the picker here also runs its dismiss listener.
            if (loginDialog != null && loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            // Cached even when canLogin is false, so a later login call can replay a success.
            mLoginRet = ret;
            handleLogin(mLoginRet);
        }

        @Override
        public void OnWakeupNotify(WakeupRet ret) {
            log("OnWakeupNotify", "flag:" + ret.flag + "\n" +
                    "msg:" + ret.msg + "\n" +
                    "platform:" + ret.platform);
            // mPlatform takes the wake-up platform, and the next successful login replaces it.
            mPlatform = ret.platform;
            // Flag 3302 leaves the state unchanged, 3303 asks which account to use, and every
            // other flag logs the user out.
            if (3302 == ret.flag) {
            } else if (ret.flag == 3303) {
                // 异账号
                showDiffLogin();
            } else if (ret.flag == 3301) {
                logout();
            } else {
                logout();
            }
        }

        @Override
        public void OnRelationNotify(UserRelationRet relationRet) {
            // The text is built only for the log. Only the first person is included, and nothing
            // is reported to the game.
            String result = "";
            result += "flag:" + relationRet.flag + "\n";
            result += "msg:" + relationRet.msg + "\n";
            result += "platform:" + relationRet.platform + "\n";

            if (relationRet.persons != null && relationRet.persons.size() > 0) {
                PersonInfo person = (PersonInfo) relationRet.persons
                        .firstElement();
                result += "UserInfoResponse json: \n" + "nick_name: "
                        + person.nickName + "\n" + "open_id: "
                        + person.openId + "\n" + "userId: " + person.userId
                        + "\n" + "gender: " + person.gender + "\n"
                        + "picture_small: " + person.pictureSmall + "\n"
                        + "picture_middle: " + person.pictureMiddle
                        + "\n" + "picture_large: " + person.pictureLarge
                        + "\n" + "provice: " + person.province + "\n"
                        + "city: " + person.city + "\n" + "country: "
                        + person.country + "\n";
            } else {
                result += "relationRet.persons is bad";
            }

            log("OnRelationNotify", "result" + result);
        }
    };

    /**
     * 游戏Activity生命周期回调适配器
     */
    class ActivityLifeCallbackAdapter implements IActivityLifecycleCallback {
        @Override
        public void onNewIntent(Activity activity, Intent intent) {
            YSDKApi.handleIntent(intent);
        }

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            YSDKApi.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onRestart(Activity activity) {
            if (activity.equals(mActivity)) {
                YSDKApi.onRestart(mActivity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Only logged, because YSDK's onCreate is already called from init.
            log("onActivityCreated", "mActivity:" + mActivity + " , activity:" + activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity.equals(mActivity)) {
                YSDKApi.onResume(mActivity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity.equals(mActivity)) {
                YSDKApi.onPause(mActivity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity.equals(mActivity)) {
                YSDKApi.onStop(mActivity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

            if (activity.equals(mActivity)) {
                YSDKApi.onDestroy(mActivity);
            }
        }
    }

    /**
     * Bugly崩溃上报附加信息
     */
    BuglyListener buglyListener = new BuglyListener() {

        @Override
        public String OnCrashExtMessageNotify() {
            log("OnCrashExtMessageNotify", "OnCrashExtMessageNotify called");
            Date nowTime = new Date();
            // Formatted with the default locale and time zone, and the formatter is created per
            // call.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            log("OnCrashExtMessageNotify", "time:" + sdf.format(nowTime));
            return "new Upload extra crashing message for bugly on " + sdf.format(nowTime);
        }

        @Override
        public byte[] OnCrashExtDataNotify() {
            return null;
        }
    };

    /**
     * Each call sets the shared logger's tag to this class's simple name before writing, and warn
     * and error below do the same.
     */
    @Override
    public void log(String tag, Object obj) {
        LoggerUtils.getInstance().setTag(this.getClass().getSimpleName()).log(tag, obj);
    }

    @Override
    public void warn(String tag, String msg) {
        LoggerUtils.getInstance().setTag(this.getClass().getSimpleName()).warn(tag, msg);
    }

    @Override
    public void error(Throwable e, String tag) {
        LoggerUtils.getInstance().setTag(this.getClass().getSimpleName()).error(e, tag);
    }
}
