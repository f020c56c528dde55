/*
 * Test-bed screen for the game union layer. onCreate wires every button to onClick and starts
 * WingGameUnionManager with this activity as both host and listener. Each button then triggers a
 * login, logout, exit, payment or role report with fixed sample values. New intents, activity
 * results and restarts are forwarded to GameUnionImpl, and every callback appends one line to
 * log_tv, which the tests read back.
 */
package com.tencent.tmgp.drcastle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selrador.game.union.impl.GameUnionImpl;
import com.selrador.game.union.manager.sdk.WingGameUnionManager;
import com.selrador.game.union.model.GameUnionPayParams;
import com.selrador.game.union.model.GameUnionUserExtraData;
import com.selrador.game.union.plugin.PluginUser;

import org.json.JSONObject;

/**
 * 游戏主界面：初始化联运，按钮调用联运接口，联运结果逐行显示在 log_tv
 */
public class MainActivity extends Activity implements View.OnClickListener, GameUnionImpl.IGameUnionListener {

    /**
     * Only ids listed here get a click listener, and each one also needs a matching case in
     * onClick to do anything.
     */
    private static final int[] BUTTONS = {R.id.login_btn, R.id.select_service_btn, R.id.create_role_btn,
            R.id.enter_game_btn, R.id.level_up_btn, R.id.exit_game_btn, R.id.pay_btn, R.id.logout_btn, R.id.exit_btn};

    private TextView logTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        logTv = findViewById(R.id.log_tv);
        for (int id : BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
        // Runs after logTv is bound, because init reports its outcome through onResult and show
        // appends to logTv.
        WingGameUnionManager.getInstance().init(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                PluginUser.getInstance().login();
                break;
            case R.id.select_service_btn:
                submitRoleInfo(1);
                break;
            case R.id.create_role_btn:
                submitRoleInfo(2);
                break;
            case R.id.enter_game_btn:
                submitRoleInfo(3);
                break;
            case R.id.level_up_btn:
                submitRoleInfo(4);
                break;
            case R.id.exit_game_btn:
                submitRoleInfo(5);
                break;
            case R.id.pay_btn:
                pay();
                break;
            case R.id.logout_btn:
                PluginUser.getInstance().logout();
                break;
            case R.id.exit_btn:
                PluginUser.getInstance().exit();
                break;
            default:
                break;
        }
    }

    /**
     * 上报角色数据
     *
     * @param dataType 1选择服务器 2创建角色 3进入游戏 4等级提升 5退出游戏
     */
    private void submitRoleInfo(int dataType) {
        GameUnionUserExtraData data = new GameUnionUserExtraData();
        data.setDataType(dataType);
        // Server id is an int here but the text "1" in pay.
        data.setServerId(1);
        data.setServerName("一区");
        data.setRoleId("10001");
        data.setRoleName("城主");
        // Level-up reports 11 and every other type reports 10; the channel test expects
        // "updateLevel 11" for this button.
        data.setRoleLevel(dataType == 4 ? 11 : 10);
        data.setPayLevel(0);
        data.setExtension("");
        PluginUser.getInstance().submitExtraData(data);
    }

    private void pay() {
        GameUnionPayParams params = new GameUnionPayParams();
        params.setServerID("1");
        params.setServerName("一区");
        params.setRoleID("10001");
        params.setRoleName("城主");
        params.setRoleLevel(10);
        params.setProductID("yuanbao_60");
        params.setProductName("60元宝");
        // The current time in milliseconds makes each press produce a different id, "order"
        // followed by that number.
        params.setOrderID("order" + System.currentTimeMillis());
        // Sample values; the YSDK test sees this button recharge a saveValue of 60.
        params.setPrice("6");
        params.setRatio(10);
        WingGameUnionManager.getInstance().pay(params);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets the union layer see intents delivered to this running activity, such as the account
        // wake-ups the YSDK tests send with newIntent.
        GameUnionImpl.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started by the union layer reach it only through this call.
        GameUnionImpl.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GameUnionImpl.getInstance().onRestart(this);
    }

    @Override
    public void onResult(int code, String message) {
        // Generic status line, e.g. code 257 with 初始化成功 after a successful Wing init, or 263 for a
        // failed payment.
        show("onResult: " + code + " " + message);
    }

    @Override
    public void onLoginResult(JSONObject data) {
        show("onLoginResult: " + data);
    }

    @Override
    public void onSubmitGameInfoResult() {
        show("onSubmitGameInfoResult");
    }

    @Override
    public void onLogout() {
        show("onLogout");
    }

    @Override
    public void onPayResult(String orderId) {
        show("onPayResult: " + orderId);
    }

    @Override
    public void onPayNotify(String orderId) {
        show("onPayNotify: " + orderId);
    }

    @Override
    public void onExit(boolean isExit) {
        show("onExit: " + isExit);
        // Only a confirmed exit closes the activity; false leaves the game running.
        if (isExit) {
            finish();
        }
    }

    private void show(final String line) {
        // Callbacks may arrive off the main thread, and views must only be touched on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every entry ends with a newline, which the tests' whole-text and last-line
                // checks depend on.
                logTv.append(line + "\n");
            }
        });
    }
}
