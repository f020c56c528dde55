/*
 * Robolectric tests of how the game starts the union layer: the init result shown at launch, the
 * fallback channel when the configured plugin class is absent, lifecycle forwarding to the
 * channel, start-up reports in the GDTAction log and the application proxy named in meta-data.
 * Most tests launch MainActivity. The application tests instead call attachBaseContext and
 * onCreate on a new WingGameApplication over the Robolectric app's base context. Results are read
 * from log_tv, the captured log tags and RecordingProxy's static call list.
 */
package com.tencent.tmgp.drcastle;

import static com.tencent.tmgp.drcastle.GameRule.grant;
import static com.tencent.tmgp.drcastle.GameRule.launch;
import static com.tencent.tmgp.drcastle.GameRule.logs;
import static com.tencent.tmgp.drcastle.GameRule.metaData;
import static com.tencent.tmgp.drcastle.GameRule.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.selrador.game.union.WingGameApplication;
import com.selrador.game.union.impl.sdk.IApplicationListener;
import com.selrador.game.union.plugin.PluginUser;
import com.zt.sdk.gdt.GdtDmpManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameUnionTest {

    @Rule
    public GameRule game = new GameRule();

    /** The start: the launcher initialises the union on this app's channel (YSDK) and shows the result. */
    @Test
    public void start() {
        Activity activity = launch().get();
        // Prints the shown text to the test output so that a failing equality can be read.
        System.out.println("log_tv:\n" + shown(activity));
        // Exactly one line, ending in a newline, is expected after start-up.
        assertEquals("onResult: 257 初始化成功\n", shown(activity));
        assertTrue(logs("YSDK").contains("onCreate"));
        assertTrue(PluginUser.getInstance().isSupportMethod("login"));
        assertTrue(PluginUser.getInstance().showAccountCenter());
    }

    @Test
    public void withoutChannelPluginTheWingChannelServes() {
        // Points the first plugin entry at a class that does not exist, before launch reads it.
        metaData().putString("Wing_Plugin_1", "com.selrador.game.union.ysdk.NoSuchPlugin");
        Activity activity = launch().get();
        assertEquals("onResult: 257 初始化成功\n", shown(activity));
        // The channel never receives onCreate, yet init still reports success.
        assertFalse(logs("YSDK").contains("onCreate"));
        GameRule.click(activity, R.id.login_btn);
        // Login is answered with state code 1 by the channel that serves in its place.
        assertTrue(shown(activity).contains("onLoginResult: {\"state\":{\"code\":\"1\""));
    }

    @Test
    public void gameActivityLifecycleReachesTheChannel() {
        ActivityController<MainActivity> controller = launch();
        // Each step here and below adds one entry to the expected YSDK log in order; newIntent
        // adds a handleIntent entry, and the delivered result adds onActivityResult with request
        // code 7.
        controller.pause().stop().restart().resume();
        controller.newIntent(new Intent());
        controller.get().startActivityForResult(new Intent("settings"), 7);
        shadowOf(controller.get()).receiveResult(new Intent("settings"), Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("onCreate", "handleIntent platform:null", "onResume", "onPause", "onStop",
                "onRestart", "onResume", "handleIntent platform:null", "onActivityResult 7", "onPause", "onStop",
                "onDestroy"), logs("YSDK"));
    }

    @Test
    public void gdtSendsStartAppOnEachResume() {
        grant(Manifest.permission.READ_PHONE_STATE);
        // Launch resumes once and the extra resume reports again, so two START_APP entries follow
        // the one init.
        launch().pause().resume();
        assertEquals(Arrays.asList("init 1108600001", "START_APP {\"audience_type\":0}",
                "START_APP {\"audience_type\":0}"), logs("GDTAction"));
    }

    @Test
    public void withIsGdtZeroNothingIsSent() {
        // Clears the singletons so that the new application starts against fresh instances.
        GameRule.reset();
        // isGdt 0 must be in meta-data before startApp reads it.
        metaData().putInt("isGdt", 0);
        startApp(new WingGameApplication());
        GdtDmpManager.getInstance().Register();
        assertEquals(1, logs("GDTAction").size()); // only the init of the app the test runs in
    }

    @Test
    public void proxyApplicationGetsEveryCall() {
        metaData().putString("APPLICATION_PROXY_NAME", RecordingProxy.class.getName());
        WingGameApplication app = new WingGameApplication();
        startApp(app);
        app.onConfigurationChanged(new Configuration());
        // attachBaseContext reaches the proxy first, onCreate then calls both onProxyCreate forms,
        // and configuration changes are forwarded.
        assertEquals(Arrays.asList("onProxyAttachBaseContext", "onProxyCreate", "onProxyCreate(app)",
                "onProxyConfigurationChanged"), RecordingProxy.calls);
    }

    @Test
    public void proxyNameOfNoListenerIsLoggedAndTheAppStarts() {
        // A class that does not implement IApplicationListener; the test expects it to be logged
        // and start-up to continue.
        metaData().putString("APPLICATION_PROXY_NAME", "java.lang.String");
        WingGameApplication app = new WingGameApplication();
        startApp(app);
        assertTrue(logs("WingGameApplication").contains("initProxyApplication"));
        assertTrue(logs("WingGameApplication").contains("attachBaseContext: isOpenGdt:true"));
    }

    /**
     * Calls the two start-up steps in the order Android uses: attach before create.
     */
    private static void startApp(WingGameApplication app) {
        app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
    }

    public static class RecordingProxy implements IApplicationListener {
        /**
         * Static and never cleared, so entries persist across tests; only
         * proxyApplicationGetsEveryCall reads it.
         */
        static final List<String> calls = new ArrayList<>();

        @Override
        public void onProxyCreate() {
            calls.add("onProxyCreate");
        }

        @Override
        public void onProxyCreate(Application application) {
            calls.add("onProxyCreate(app)");
        }

        @Override
        public void onProxyAttachBaseContext(Context base) {
            calls.add("onProxyAttachBaseContext");
        }

        @Override
        public void onProxyConfigurationChanged(Configuration config) {
            calls.add("onProxyConfigurationChanged");
        }
    }
}
