/*
 * Provides a user plugin that reuses WingChannelUser's forwarding but targets the WingYSdk
 * singleton; its public Activity constructor lets PluginFactory build it.
 */
package com.selrador.game.union.ysdk;

import android.app.Activity;

import com.selrador.game.union.channel.WingChannelUser;

/**
 * [用户插件]应用宝YSDK渠道：用户接口交给 {@link WingYSdk}
 */
public class WingYSdkUser extends WingChannelUser {

    public WingYSdkUser(Activity gameActivity) {
        super(gameActivity, WingYSdk.getInstance());
    }
}
