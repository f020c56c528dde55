/*
 * Implements the user plugin by handing each user call, except isSupportMethod, to an ISdk, and
 * initialises that sdk with the game Activity when the plugin is constructed. The public
 * constructor binds the WingChannelSdk singleton, and subclasses pass a different sdk through the
 * protected constructor.
 */
package com.selrador.game.union.channel;

import android.app.Activity;

import com.selrador.game.union.impl.plugin.ISdk;
import com.selrador.game.union.impl.plugin.IUser;
import com.selrador.game.union.model.GameUnionUserExtraData;

/**
 * [用户插件]通用渠道：用户接口交给渠道Sdk，创建时初始化渠道Sdk
 */
public class WingChannelUser implements IUser {

    private final ISdk sdk;

    public WingChannelUser(Activity gameActivity) {
        this(gameActivity, WingChannelSdk.getInstance());
    }

    /**
     * init runs here, before any forwarded call can be made, so every later login, pay or exit
     * call reaches an sdk that already has the game Activity.
     */
    protected WingChannelUser(Activity gameActivity, ISdk sdk) {
        this.sdk = sdk;
        sdk.init(gameActivity);
    }

    @Override
    public void login() {
        sdk.login();
    }

    @Override
    public void loginCustom(String customInfo) {
        sdk.loginCustom(customInfo);
    }

    @Override
    public void switchLogin() {
        sdk.switchLogin();
    }

    @Override
    public boolean showAccountCenter() {
        sdk.showAccountCenter();
        // Returns true whatever the sdk does, because ISdk.showAccountCenter returns nothing the
        // plugin could report.
        return true;
    }

    @Override
    public void logout() {
        sdk.logout();
    }

    @Override
    public void submitExtraData(GameUnionUserExtraData data) {
        // The user-side name submitExtraData maps to the sdk's submitExtendData; the data object
        // is passed through unchanged.
        sdk.submitExtendData(data);
    }

    @Override
    public void exit() {
        sdk.exit();
    }

    @Override
    public void postGiftCode(String giftCode) {
        sdk.postGiftCode(giftCode);
    }

    @Override
    public void realNameRegister() {
        sdk.realNameRegister();
    }

    @Override
    public void queryAntiAddiction() {
        sdk.queryAntiAddiction();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Answers true for any method name, including null.
        return true;
    }
}
