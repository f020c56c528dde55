/*
 * Robolectric tests for the YSDK channel, run from a MainActivity launched by GameRule. They act
 * in place of the store through YSDKApi hooks such as login and answerRecharge, and by calling
 * WingYSdk's userListener and buglyListener directly. They then check log_tv lines, YSDK log
 * entries, dialogs and toasts. Covered are the login dialog and its failure codes, replayed
 * logins, account switching, recharge amounts and failure codes, exit confirmation, account
 * wake-ups, crash-report text, store auth refusal and a second activity instance.
 */
package com.selrador.game.union.ysdk;

import static com.tencent.tmgp.drcastle.GameRule.click;
import static com.tencent.tmgp.drcastle.GameRule.lastLine;
import static com.tencent.tmgp.drcastle.GameRule.launch;
import static com.tencent.tmgp.drcastle.GameRule.logs;
import static com.tencent.tmgp.drcastle.GameRule.metaData;
import static com.tencent.tmgp.drcastle.GameRule.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.selrador.game.union.manager.sdk.WingGameUnionManager;
import com.selrador.game.union.model.GameUnionPayParams;
import com.selrador.game.union.plugin.PluginUser;
import com.selrador.game.union.utils.DimensionUtils;
import com.tencent.tmgp.drcastle.GameRule;
import com.tencent.tmgp.drcastle.MainActivity;
import com.tencent.tmgp.drcastle.R;
import com.tencent.tmgp.drcastle.wxapi.WXEntryActivity;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class WingYSdkTest {

    @Rule
    public GameRule game = new GameRule();

    @Test
    public void tappingWeChatLogsInOnWeChat() {
        Activity activity = launch().get();
        click(activity, R.id.login_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Expected dialog width is the screen width minus 60 dp; for example, a 1080-pixel screen
        // at density 3 gives 1080 - 180 = 900 pixels.
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(screen - DimensionUtils.dp2px(activity, 60), dialog.getWindow().getAttributes().width);
        // Tapping the WeChat image closes the dialog and asks YSDK for a WX login.
        tap(dialog.findViewById(R.id.wechat_login_img));
        assertFalse(dialog.isShowing());
        assertTrue(logs("YSDK").contains("login WX"));
        String login = lastLine(activity);
        // Platform 2 and pf desktop_m_wx mark a WeChat login; the message argument prints the
        // whole line on failure.
        for (String key : new String[]{"\"platform\":2", "\"flag\":0", "\"msg\":\"success\"", "\"user_type\":0",
                "\"login_type\":0", "\"open_id\":", "\"pf\":\"desktop_m_wx\"", "\"pf_key\":", "\"payToken\":", "\"accessToken\":"}) {
            assertTrue(login, login.startsWith("onLoginResult: ") && login.contains(key));
        }
        assertEquals("微信授权成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginFailureFlags() {
        Activity activity = launch().get();
        click(activity, R.id.login_btn);
        // Pairs of a flag and the message expected after 260.
        String[] failures = {"1004", "手机未安装手Q，请安装后重试", "1005", "手机手Q版本太低，请升级后重试",
                "1001", "用户取消授权，请重试", "1003", "QQ登录异常，请重试", "2002", "用户取消授权，请重试",
                "2003", "用户拒绝了授权，请重试", "2004", "微信登录失败，请重试", "2000", "手机未安装微信，请安装后重试",
                "2001", "手机微信版本太低，请升级后重试", "3101", "您的账号没有进行实名认证，请实名认证后重试"};
        for (int i = 0; i < failures.length; i += 2) {
            // Only the text appended by this notification is checked, starting at the old length.
            int before = shown(activity).length();
            notifyLogin(Integer.parseInt(failures[i]));
            assertTrue(shown(activity).substring(before).startsWith("onResult: 260 " + failures[i + 1] + "\n"));
        }
        assertTrue(shown(activity).endsWith("实名认证后重试\nonLogout\n")); // 3101 also logs out
        notifyLogin(1002); // and so does 1002
        assertTrue(shown(activity).endsWith("onResult: 260 登录失败.\nonLogout\n"));
        notifyLogin(3100);
        notifyLogin(9999);
        // Flags 3100 and 9999 must leave the log ending in three onLogout lines in a row, the
        // first of them from 1002.
        assertTrue(shown(activity).endsWith("onLogout\nonLogout\nonLogout\n"));
    }

    @Test
    public void loginThatCameBeforeTheGameAskedIsReplayed() {
        Activity activity = launch().get();
        // The login completes before the game asks for it, so nothing is printed yet.
        YSDKApi.login(ePlatform.QQ);
        assertFalse(shown(activity).contains("onLoginResult"));
        click(activity, R.id.login_btn);
        // The held login is delivered on the button press, so no login dialog opens.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(lastLine(activity).startsWith("onLoginResult: {\"platform\":1"));
        assertEquals("QQ授权成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutAndSwitchAccount() {
        Activity activity = loggedIn();
        click(activity, R.id.logout_btn);
        assertEquals("onLogout", lastLine(activity));
        assertTrue(logs("YSDK").contains("logout"));

        activity = loggedIn();
        // Clears the first session's dialog so that the check below can only see one opened by
        // switchLogin.
        ShadowDialog.reset();
        PluginUser.getInstance().switchLogin();
        assertEquals("onLogout", lastLine(activity));
        // switchLogin logs out and reopens the login dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void customLoginStartsThatPlatform() {
        Activity activity = launch().get();
        click(activity, R.id.login_btn);
        // Skips the dialog and names the platform directly; QQ comes back as platform 1.
        PluginUser.getInstance().loginCustom("QQ");
        assertTrue(logs("YSDK").contains("login QQ"));
        assertTrue(lastLine(activity).startsWith("onLoginResult: {\"platform\":1"));
    }

    @Test
    public void payIsUnpaidUnlessTheStoreSaysPaid() {
        Activity activity = launch().get();
        click(activity, R.id.pay_btn);
        // Price 6 at ratio 10 recharges 60; with no answer queued, the payment fails.
        assertTrue(recharged("60"));
        assertEquals("onResult: 263 支付失败", lastLine(activity));

        PayRet paid = new PayRet();
        // A default PayRet, queued before the next pay, counts as paid.
        YSDKApi.answerRecharge(paid);
        WingGameUnionManager.getInstance().pay(payParams(5));
        // Ratio 5 also recharges 60 at price 6, so two 60 recharges are logged in total; ratio 50
        // below recharges 600.
        assertEquals(2, logs("YSDK").stream().filter(log -> log.startsWith("recharge zoneId:1 saveValue:60 ")).count());
        // Success again yields onPayResult and then onPayNotify with the order id.
        assertTrue(shown(activity).endsWith("onPayResult: order-5\nonPayNotify: order-5\n"));
        WingGameUnionManager.getInstance().pay(payParams(50));
        assertTrue(recharged("600"));
    }

    @Test
    public void payFailureFlags() {
        Activity activity = loggedIn();
        // Each answer sets ret to 1 plus a flag, and the flag selects the message.
        answerPay(4001);
        assertEquals("onResult: 263 用户取消支付", lastLine(activity));
        answerPay(4002);
        assertEquals("onResult: 263 支付参数错误", lastLine(activity));
        answerPay(-1);
        assertEquals("onResult: 263 支付错误", lastLine(activity));
        answerPay(3100);
        // Flag 3100 logs the user out instead of showing an error.
        assertEquals("onLogout", lastLine(activity));
        GameUnionPayParams decimal = payParams(10);
        // A price with a fraction fails with 支付失败.
        decimal.setPrice("6.5");
        WingGameUnionManager.getInstance().pay(decimal);
        assertEquals("onResult: 263 支付失败", lastLine(activity));
    }

    @Test
    public void exitAsksAndCancelCloses() {
        Activity activity = launch().get();
        click(activity, R.id.exit_btn);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage().toString());
        // The confirm label 确定 sits on the neutral button.
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // The positive button closes the dialog without finishing the activity.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wakeUpByAnotherAccountAsksWhichToKeep() {
        ActivityController<MainActivity> controller = launch();
        Activity activity = controller.get();
        click(activity, R.id.login_btn);
        // Logs in with QQ first, so the WeChat wake-up below belongs to a different account.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.qq_login_img));

        controller.newIntent(wakeUp("WX", "other"));
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("异账号提示", shadowOf(first).getTitle().toString());
        tap(first.getButton(DialogInterface.BUTTON_NEUTRAL)); // 拉起账号
        // The neutral choice switches to the waking account: a WX login with platform 2 and
        // open_id other.
        assertTrue(lastLine(activity).startsWith("onLoginResult: {\"platform\":2"));
        assertTrue(lastLine(activity).contains("\"open_id\":\"other\""));

        controller.newIntent(wakeUp("QQ", "third"));
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // A second wake-up arrives while the previous dialog is still open.
        controller.newIntent(wakeUp("QQ", "fourth"));
        AlertDialog third = ShadowAlertDialog.getLatestAlertDialog();
        tap(third.getButton(DialogInterface.BUTTON_POSITIVE)); // 本地账号
        // Keeping the local account does not log anyone out.
        assertFalse(shown(activity).contains("onLogout"));
        tap(second.getButton(DialogInterface.BUTTON_POSITIVE)); // nothing waits now: refused
        assertEquals("onLogout", lastLine(activity));
    }

    @Test
    public void wakeUpFlags() {
        ActivityController<MainActivity> controller = launch();
        Activity activity = loggedIn(controller.get());
        // Extracts the open_id from the last login line so that the wake-up uses the same account.
        String openId = lastLine(activity).replaceAll(".*\"open_id\":\"([^\"]+)\".*", "$1");
        ShadowDialog.reset();
        controller.newIntent(wakeUp("QQ", openId)); // 3302: the same account
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(shown(activity).contains("onLogout"));
        WakeupRet needLogin = new WakeupRet();
        needLogin.flag = 3301;
        // Calls the listener directly with flag 3301, which must log the user out.
        WingYSdk.getInstance().userListener.OnWakeupNotify(needLogin);
        assertEquals("onLogout", lastLine(activity));
    }

    @Test
    public void relationLogsTheFirstPerson() {
        launch();
        UserRelationRet relation = new UserRelationRet();
        relation.persons = new Vector<>();
        for (String name : new String[]{"first", "second"}) {
            PersonInfo person = new PersonInfo();
            person.nickName = name;
            relation.persons.add(person);
        }
        WingYSdk.getInstance().userListener.OnRelationNotify(relation);
        // Reads the newest WingYSdk entry; only the first person's nick name may appear in it.
        String logged = logs("WingYSdk").get(logs("WingYSdk").size() - 1);
        assertTrue(logged.contains("nick_name: first") && !logged.contains("second"));
    }

    @Test
    public void crashMessageCarriesTheTimeOnThe24HourClock() {
        launch();
        TimeZone zone = TimeZone.getDefault();
        // Current UTC hour from epoch milliseconds: one hour is 3,600,000 ms, and the remainder
        // after 24 gives the hour of the day.
        int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
        // Offset that makes the local hour 15; anything above +14, the largest GMT offset, is
        // moved 24 hours back. For UTC hour 0, +15 is too far, so -9 is used and GMT-09:00 reads
        // 15:00 on the previous day; UTC hour 20 gives GMT-05:00.
        int offset = 15 - utcHour > 14 ? -9 - utcHour : 15 - utcHour; // the local hour is 15
        // %+03d writes a signed two-digit hour, such as +14 or -09.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        try {
            String hour = new SimpleDateFormat("yyyy-MM-dd HH:").format(new Date());
            // HH must print 15 here, where a 12-hour clock would print 03.
            assertTrue(hour.endsWith(" 15:"));
            // The crash message must contain the current date and hour on that clock.
            assertTrue(WingYSdk.getInstance().buglyListener.OnCrashExtMessageNotify().contains(hour));
            assertNull(WingYSdk.getInstance().buglyListener.OnCrashExtDataNotify());
        } finally {
            // Restores the default zone so that later tests are not affected.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void storeAuthRefusalFailsInit() {
        // With IsAuthGame set to true, the store authorisation at init must fail.
        metaData().putBoolean("IsAuthGame", true);
        Activity activity = launch().get();
        assertEquals("onResult: 258 鉴权失败\n", shown(activity));
        click(activity, R.id.login_btn);
        // After a failed init, login answers 260 未初始化完成.
        assertEquals("onResult: 260 未初始化完成", lastLine(activity));
        PluginUser.getInstance().loginCustom("QQ");
        // The custom login answers asynchronously, so the looper is idled before the check.
        GameRule.idle();
        assertTrue(shown(activity).endsWith("onResult: 260 未初始化完成\nonResult: 260 未初始化完成\n"));
    }

    @Test
    public void aSecondGameActivityTakesOver() {
        Activity first = launch().get();
        Activity second = launch().get();
        // Launching a second game activity finishes the first one; the second then logs in
        // normally.
        assertTrue(first.isFinishing());
        click(second, R.id.login_btn);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.qq_login_img));
        assertTrue(lastLine(second).startsWith("onLoginResult"));
    }

    @Test
    public void weChatEntryHandsItsIntentToYsdk() throws Exception {
        Activity activity = loggedIn();
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new android.content.ComponentName(activity, WXEntryActivity.class), PackageManager.GET_META_DATA);
        // The entry activity must be exported so that another app can start it.
        assertTrue(info.exported);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wakeUp("WX", "other")).setup().get();
        // It finishes itself, and the wake-up intent it received brings up the 异账号提示 dialog.
        assertTrue(entry.isFinishing());
        assertEquals("异账号提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    private static Activity loggedIn() {
        return loggedIn(launch().get());
    }

    /**
     * Logs in through the dialog's QQ image.
     */
    private static Activity loggedIn(Activity activity) {
        click(activity, R.id.login_btn);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.qq_login_img));
        return activity;
    }

    private static void tap(android.view.View view) {
        view.performClick();
        // Idling runs posted callbacks before any assertion.
        GameRule.idle();
    }

    private static void notifyLogin(int flag) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = flag;
        // Drives the login listener directly with a chosen flag, without going through a YSDK
        // login.
        WingYSdk.getInstance().userListener.OnLoginNotify(ret);
    }

    private static void answerPay(int flag) {
        PayRet ret = new PayRet();
        ret.ret = 1;
        ret.flag = flag;
        // Queues the store's answer first, then pays at ratio 10.
        YSDKApi.answerRecharge(ret);
        WingGameUnionManager.getInstance().pay(payParams(10));
    }

    private static GameUnionPayParams payParams(int ratio) {
        GameUnionPayParams params = new GameUnionPayParams();
        params.setPrice("6");
        params.setRatio(ratio);
        // The order id follows the ratio; for example, ratio 5 gives order-5, which the pay test
        // expects in its lines.
        params.setOrderID("order-" + ratio);
        return params;
    }

    private static Intent wakeUp(String platform, String openId) {
        // The platform and open_id extras describe the waking account.
        return new Intent().putExtra("platform", platform).putExtra("open_id", openId);
    }


    /** Whether YSDK recharged this many yuanbao with the pay icon. */
    private static boolean recharged(String saveValue) {
        String prefix = "recharge zoneId:1 saveValue:" + saveValue + " icon:";
        // A log entry whose icon part is 0 bytes does not count.
        return logs("YSDK").stream().anyMatch(log -> log.startsWith(prefix) && !log.equals(prefix + "0 bytes"));
    }
}
