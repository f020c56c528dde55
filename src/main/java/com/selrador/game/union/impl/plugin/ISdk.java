/*
 * Defines the channel SDK contract that the user plugins forward to. In WingChannelUser, init
 * receives the game Activity when the plugin is constructed, before any other call is made.
 */
package com.selrador.game.union.impl.plugin;

import android.app.Activity;

import com.selrador.game.union.model.GameUnionPayParams;
import com.selrador.game.union.model.GameUnionUserExtraData;
import com.selrador.game.union.model.ShareParams;

/**
 * [SDK插件]渠道Sdk接口
 */
public interface ISdk {

    void init(Activity activity);

    void login();

    void loginCustom(String customData);

    void switchLogin();

    void logout();

    void submitExtendData(GameUnionUserExtraData extend);

    void pay(GameUnionPayParams payParams);

    void showAccountCenter();

    void postGiftCode(String giftCode);

    void share(ShareParams shareParams);

    void realNameRegister();

    void queryAntiAddiction();

    void exit();
}
