/*
 * Shared JUnit rule and static helpers for the app tests. Tests edit the package meta-data and
 * grant permissions, then launch MainActivity and drive it with click, which runs the main looper
 * so that posted work finishes. Results are read from log_tv or from Robolectric's captured logs.
 * await covers work that finishes on other threads, and after each test reset nulls the static
 * reference fields of the listed classes.
 */
package com.tencent.tmgp.drcastle;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the game as the app does and, after each test, clears the singletons that
 * outlive a test in Robolectric's sandbox, so that the next test's app starts afresh.
 */
public class GameRule extends ExternalResource {

    /**
     * Looked up by name through reflection, so a renamed or removed class makes reset throw; a
     * class missing from this list keeps its static state into the next test.
     */
    private static final String[] SINGLETONS = {
            "com.selrador.game.union.impl.GameUnionImpl", "com.selrador.game.union.manager.sdk.WingGameUnionManager",
            "com.selrador.game.union.plugin.PluginUser", "com.selrador.game.union.ysdk.WingYSdk",
            "com.selrador.game.union.channel.WingChannelSdk", "com.selrador.sdk.WingSdk",
            "com.selrador.sdk.manager.sdk.WingSdkManager", "com.selrador.sdk.manager.DeviceManager",
            "com.selrador.sdk.manager.local.LocalAccountManager", "com.selrador.sdk.manager.local.YybLocalAccountManager",
            "com.selrador.sdk.manager.third.TtManager", "com.zt.sdk.gdt.GdtDmpManager",
            "com.zt.tool.permission.PermissionUtils", "com.selrador.sdk.service.WingService",
            "com.tencent.ysdk.api.YSDKApi", "com.yanzhenjie.permission.bridge.RequestManager"};

    /** The channel info of the Wing default channel (channel 0) with this extension. */
    private static final String WING_CHANNEL = "{\"channel\":0,\"extension\":\"%s\"}";
    /**
     * The quotes are backslash-escaped because this text goes inside the JSON string value of
     * WING_CHANNEL; it carries appid 10001.
     */
    public static final String WING_EXTENSION = "{\\\"appid\\\":\\\"10001\\\",\\\"cpLoginKey\\\":\\\"key\\\"}";

    @Override
    protected void after() {
        reset();
    }

    public static void reset() {
        try {
            for (String name : SINGLETONS) {
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Only static, non-final reference fields are cleared; constants and primitive
                    // statics keep their values.
                    if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // A class that cannot be found or a field that cannot be written fails the test from
            // after().
            throw new AssertionError(e);
        }
    }

    /** The app's meta-data, as the app reads it. */
    public static Bundle metaData() {
        Application app = RuntimeEnvironment.getApplication();
        // Edits the shadow package manager's own package info, so later meta-data reads in the
        // same test see the change.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    /** Sets the app to the Wing default channel with this channel extension. */
    public static void wingChannel(String extension) {
        metaData().putString("Wing_Channel_Info", String.format(WING_CHANNEL, extension));
    }

    public static ActivityController<MainActivity> launch() {
        // setup drives the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** What log_tv shows. */
    public static String shown(Activity game) {
        return ((TextView) game.findViewById(R.id.log_tv)).getText().toString();
    }

    /** The last line that log_tv shows. */
    public static String lastLine(Activity game) {
        String[] lines = shown(game).split("\n");
        // Text ending in a newline still gives the last non-empty line, because split drops
        // trailing empty strings.
        return lines[lines.length - 1];
    }

    public static void click(Activity game, int id) {
        game.findViewById(id).performClick();
        // Runs queued main-looper work, so the click's result is shown before the caller asserts.
        idle();
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that other threads finish. */
    public static void await(BooleanSupplier condition) {
        // 250 rounds of idling and sleeping 20 ms give the 5-second limit named in the failure
        // message.
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 5 s");
    }
}
