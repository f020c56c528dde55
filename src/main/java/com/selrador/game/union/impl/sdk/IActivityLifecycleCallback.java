/*
 * Extends Application lifecycle callbacks with three calls the Application does not deliver;
 * GameUnionImpl forwards them from the game Activity.
 */
package com.selrador.game.union.impl.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * 游戏Activity生命周期回调：应用的Activity生命周期，加上游戏Activity转交的三个回调
 */
public interface IActivityLifecycleCallback extends Application.ActivityLifecycleCallbacks {

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onRestart(Activity activity);
}
