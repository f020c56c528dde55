/*
 * Robolectric tests for the Wing channel, driven through MainActivity's buttons and the GameRule
 * helpers. wingChannel supplies the channel config, launch starts the activity, shown and lastLine
 * read log_tv, and logs returns what a tag has logged. The tests check the lines the activity
 * prints and the AppLog entries the channel writes, covering init checks, login, logout, pay, role
 * reports, exit and a pending permission request.
 */
package com.selrador.game.union.channel;

import static com.tencent.tmgp.drcastle.GameRule.WING_EXTENSION;
import static com.tencent.tmgp.drcastle.GameRule.click;
import static com.tencent.tmgp.drcastle.GameRule.lastLine;
import static com.tencent.tmgp.drcastle.GameRule.launch;
import static com.tencent.tmgp.drcastle.GameRule.logs;
import static com.tencent.tmgp.drcastle.GameRule.shown;
import static com.tencent.tmgp.drcastle.GameRule.wingChannel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.selrador.game.union.plugin.PluginUser;
import com.selrador.sdk.WingSdk;
import com.selrador.sdk.impl.sdk.ISdkCallback;
import com.selrador.sdk.manager.sdk.WingSdkManager;
import com.selrador.sdk.model.sdk.InitParams;
import com.selrador.sdk.service.WingService;
import com.tencent.tmgp.drcastle.GameRule;
import com.tencent.tmgp.drcastle.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WingChannelTest {

    @Rule
    public GameRule game = new GameRule();

    @Test
    public void loginSignsInAndKeepsTheUser() throws Exception {
        Activity activity = startWing();
        // Init reports exactly once, with code 257, before any button is pressed.
        assertEquals("onResult: 257 初始化成功\n", shown(activity));
        click(activity, R.id.login_btn);
        // The login line carries JSON after its prefix; removing the prefix lets the JSON be
        // parsed.
        JSONObject result = new JSONObject(lastLine(activity).substring("onLoginResult: ".length()));
        // State code "1" with an empty msg is the success shape this test expects.
        assertEquals("{\"code\":\"1\",\"msg\":\"\"}", result.getJSONObject("state").toString());
        String uuid = result.getJSONObject("data").getString("uuid");
        assertEquals(uuid, WingSdkManager.getInstance().getCurrentUser().getUuid());
        // A first login registers the account with AppLog and tags it with the returned uuid.
        assertTrue(logs("AppLog").containsAll(Arrays.asList("setUserUniqueID " + uuid, "register register true")));

        click(activity, R.id.login_btn); // the account is now the local one
        // The second press logs in instead of registering, and it returns the same uuid.
        assertTrue(logs("AppLog").contains("login login true"));
        assertTrue(lastLine(activity).contains("\"uuid\":\"" + uuid + "\""));
    }

    @Test
    public void logoutAndSwitchAccount() {
        Activity activity = startWing();
        click(activity, R.id.login_btn);
        click(activity, R.id.logout_btn);
        assertEquals("onLogout", lastLine(activity));
        assertNull(WingSdkManager.getInstance().getCurrentUser());
        PluginUser.getInstance().switchLogin();
        // Two onLogout lines in a row, one from the logout button and one from switchLogin,
        // followed by the new login result.
        assertTrue(shown(activity).endsWith("onLogout\n" + "onLogout\n" + lastLine(activity) + "\n"));
        assertTrue(lastLine(activity).startsWith("onLoginResult: "));
    }

    @Test
    public void payIsUnpaidUnlessTheServerSaysPaid() {
        Activity activity = startWing();
        click(activity, R.id.pay_btn);
        // Paying before login is refused with 263 and 用户未登录.
        assertEquals("onResult: 263 用户未登录", lastLine(activity));
        click(activity, R.id.login_btn);
        click(activity, R.id.pay_btn);
        assertEquals("onResult: 263 支付失败", lastLine(activity));
        // While the server does not report payment, AppLog records the purchase with a trailing
        // false.
        assertTrue(lastLog("AppLog").matches("purchase pay 60元宝 order\\d+ x1 WingPay 1 RMB false"));

        // From here on, the service reports orders as paid.
        WingService.getInstance().setPaid(true);
        click(activity, R.id.pay_btn);
        String order = lastLine(activity).substring("onPayNotify: ".length());
        // A paid order yields onPayResult first and then onPayNotify, both with the same order id.
        assertTrue(shown(activity).endsWith("onPayResult: " + order + "\nonPayNotify: " + order + "\n"));
        assertEquals("purchase pay 60元宝 " + order + " x1 WingPay 1 RMB true", lastLog("AppLog"));
    }

    @Test
    public void roleDataReachesAppLog() {
        Activity activity = startWing();
        click(activity, R.id.login_btn);
        click(activity, R.id.level_up_btn);
        assertEquals("onSubmitGameInfoResult", lastLine(activity));
        // The level-up button sends level 11, which reaches AppLog as updateLevel 11.
        assertEquals("updateLevel 11", lastLog("AppLog"));
    }

    @Test
    public void exitAsksThePlayer() {
        Activity activity = startWing();
        click(activity, R.id.exit_btn);
        // The negative button declines the exit; the positive one below confirms it and finishes
        // the activity.
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("onExit: false", lastLine(activity));
        click(activity, R.id.exit_btn);
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("onExit: true", lastLine(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnrelatedResultLeavesThePendingPermissionAlone() {
        Activity activity = startWing(); // GDT asked for READ_PHONE_STATE on resume
        // The permission is already granted here, so only an activity result for request code 1
        // arrives.
        GameRule.grant(Manifest.permission.READ_PHONE_STATE);
        Intent other = new Intent(Intent.ACTION_PICK);
        activity.startActivityForResult(other, 1);
        shadowOf(activity).receiveResult(other, Activity.RESULT_OK, null);
        GameRule.idle();
        // That unrelated result must not produce the START_APP entry under GDTAction.
        assertFalse(logs("GDTAction").contains("START_APP {\"audience_type\":0}"));
    }

    @Test
    public void initChecksItsParams() {
        // Empty appid with a key set fails with 258 AppId is Null; the second config has an appid
        // but an empty key.
        wingChannel("{\\\"appid\\\":\\\"\\\",\\\"cpLoginKey\\\":\\\"key\\\"}");
        assertEquals("onResult: 258 AppId is Null\n", shown(launch().get()));
        // Reset between the two launches so the second init starts from scratch.
        GameRule.reset();
        wingChannel("{\\\"appid\\\":\\\"10001\\\",\\\"cpLoginKey\\\":\\\"\\\"}");
        assertEquals("onResult: 258 LoginKey is Null\n", shown(launch().get()));

        List<String> errors = new ArrayList<>();
        // The dynamic proxy implements every ISdkCallback method by recording its argument array,
        // so both failures are captured in call order.
        ISdkCallback callback = (ISdkCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ISdkCallback.class}, (proxy, method, args) -> errors.add(Arrays.toString(args)));
        WingSdk.getInstance().initSdk(null, callback);
        WingSdk.getInstance().initSdk(new InitParams(), callback);
        // A null InitParams and one without an Activity give different 258 messages.
        assertEquals(Arrays.asList("[258, InitParams is Null]", "[258, gameActivity is Null]"), errors);
    }

    @Test
    public void withoutAppIdAndLoginKeyNothingIsInitialised() {
        wingChannel("{}");
        Activity activity = launch().get();
        // With neither key, init never reports, so log_tv starts empty.
        assertEquals("", shown(activity));
        click(activity, R.id.login_btn);
        click(activity, R.id.logout_btn);
        click(activity, R.id.pay_btn);
        click(activity, R.id.enter_game_btn);
        // Even so, each button answers with 262: login says 用户已登录 and the other three say 用户未登录.
        assertEquals("onResult: 262 用户已登录\nonResult: 262 用户未登录\nonResult: 262 用户未登录\n"
                + "onResult: 262 用户未登录\n", shown(activity));
    }

    private static Activity startWing() {
        wingChannel(WING_EXTENSION);
        return launch().get();
    }

    private static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets work posted by the click run before the test asserts.
        GameRule.idle();
    }

    private static String lastLog(String tag) {
        List<String> logs = logs(tag);
        // Throws IndexOutOfBoundsException when the tag has logged nothing.
        return logs.get(logs.size() - 1);
    }
}
