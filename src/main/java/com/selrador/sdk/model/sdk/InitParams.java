/*
 * Bundles what SDK start-up needs: the game Activity, an app id and a login key. All three stay
 * null until set, and WingChannelTest expects an InitParams without an Activity to be rejected
 * with code 258.
 */
package com.selrador.sdk.model.sdk;

import android.app.Activity;

/**
 * SDK初始化参数
 */
public class InitParams {

    private Activity gameActivity;
    private String appId;
    private String loginKey;

    public Activity getGameActivity() {
        return gameActivity;
    }

    public void setGameActivity(Activity gameActivity) {
        this.gameActivity = gameActivity;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }
}
