/*
 * Robolectric tests of GdtDmpManager's report calls and of PermissionUtils, reached without
 * launching MainActivity. Every test except the one that resets starts with the manager already
 * initialised by the test application, which the INIT entry at the head of the GDTAction log
 * shows. When READ_PHONE_STATE is missing, AppActive asks for it. answerRequest plays the player's
 * answer on the bridge activity that the request starts, and await waits for the report or
 * callback that follows on other threads.
 */
package com.zt.sdk.gdt;

import static com.tencent.tmgp.drcastle.GameRule.await;
import static com.tencent.tmgp.drcastle.GameRule.grant;
import static com.tencent.tmgp.drcastle.GameRule.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.tmgp.drcastle.GameRule;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.zt.tool.permission.PermissionUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** GDT reporting as the app class starts it (isGdt 1), and the permission helper it asks through. */
@RunWith(RobolectricTestRunner.class)
public class GdtDmpManagerTest {

    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    /**
     * The first GDTAction entry in each test, logged while the test application starts.
     */
    private static final String INIT = "init 1108600001";

    @Rule
    public GameRule game = new GameRule();

    /**
     * Answers can arrive off the test thread while await polls the list, so access is
     * synchronized.
     */
    private final List<String> answers = Collections.synchronizedList(new ArrayList<>());

    private final PermissionUtils.IPermissionCallback callback = new PermissionUtils.IPermissionCallback() {
        @Override
        public void onGranted() {
            answers.add("granted");
        }

        @Override
        public void onDenied() {
            answers.add("denied");
        }
    };

    @Test
    public void appActiveSendsTheAudienceAndOuterActionId() {
        grant(PHONE);
        // An old user is expected to appear as audience_type 1 in the report.
        GdtDmpManager.getInstance().setOldUser(true);
        GdtDmpManager.getInstance().setOuterActionId("oa-1");
        // The permission is already held, so the report is expected at once, with no await.
        GdtDmpManager.getInstance().AppActive();
        assertEquals(Arrays.asList(INIT, "START_APP {\"audience_type\":1,\"outer_action_id\":\"oa-1\"}"), logs("GDTAction"));
    }

    @Test
    public void appActiveSendsOnceThePermissionIsGranted() {
        // Without the permission, only the init entry exists until the request is answered.
        GdtDmpManager.getInstance().AppActive();
        assertEquals(Collections.singletonList(INIT), logs("GDTAction"));
        answerRequest(true);
        await(() -> logs("GDTAction").size() == 2);
        assertEquals("START_APP {\"audience_type\":0}", logs("GDTAction").get(1));
    }

    @Test
    public void appActiveSendsNothingWhenThePermissionIsDenied() {
        GdtDmpManager.getInstance().AppActive();
        answerRequest(false);
        // Waits for the failure log, then checks that no START_APP entry was added.
        await(() -> logs("GdtDmpManager").contains("权限申请失败"));
        assertEquals(Collections.singletonList(INIT), logs("GDTAction"));
    }

    @Test
    public void eventsCarryTheOrder() {
        GdtDmpManager gdt = GdtDmpManager.getInstance();
        gdt.Register();
        // REGISTER was sent before this call, so its body carries no outer_action_id.
        gdt.setOuterActionId("oa-1");
        gdt.Order("o-1");
        // A null order ID is expected to produce the bare event name with no JSON body.
        gdt.Order(null);
        gdt.Pay("o-2");
        gdt.Pay(null);
        assertEquals(Arrays.asList(INIT, "REGISTER {}", "COMPLETE_ORDER {\"orderId\":\"o-1\",\"outer_action_id\":\"oa-1\"}",
                "COMPLETE_ORDER", "PURCHASE {\"orderId\":\"o-2\",\"outer_action_id\":\"oa-1\"}", "PURCHASE"), logs("GDTAction"));
    }

    @Test
    public void beforeInitNothingIsSentAndInitRunsOnce() {
        GameRule.reset();
        GdtDmpManager gdt = GdtDmpManager.getInstance();
        gdt.AppActive();
        gdt.Register();
        gdt.Order("o-1");
        gdt.Pay("o-1");
        // Each of the four calls before init logs the not-initialised message once.
        assertEquals(4, Collections.frequency(logs("GdtDmpManager"), "初始化未完成"));
        Application app = RuntimeEnvironment.getApplication();
        gdt.init(app, "2", "key");
        // The second init is ignored: only "init 2" follows INIT, and the already-initialised
        // message is logged.
        gdt.init(app, "3", "key");
        assertEquals(Arrays.asList(INIT, "init 2"), logs("GDTAction"));
        assertTrue(logs("GdtDmpManager").contains("init: 初始化已完成"));
    }

    @Test
    public void eachRequestFormEndsInOneAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(PermissionUtils.getInstance().hasPermissions(app, PHONE));
        // With the permission missing, the request starts the bridge activity, which answerRequest
        // then answers.
        PermissionUtils.getInstance().requestPermission(app, callback, PHONE);
        answerRequest(false);
        await(() -> answers.size() == 1);

        grant(PHONE);
        assertTrue(PermissionUtils.getInstance().hasPermissions(app, PHONE));
        // The other overload takes the callback last; the permission is already granted, so the
        // answer comes without a dialog.
        PermissionUtils.getInstance().requestPermission(app, PHONE, callback);
        await(() -> answers.size() == 2);
        // One more idle gives a stray second answer the chance to appear before the list is
        // compared.
        GameRule.idle();
        assertEquals(Arrays.asList("denied", "granted"), answers);
    }

    @Test
    public void aResultBeforeAnyRequestIsIgnored() {
        // A result with no pending request is expected to log nothing.
        GdtDmpManager.getInstance().onActivityResult(1, 0, null);
        assertFalse(logs("GdtDmpManager").contains("onActivityResult"));
    }

    /** The player answers the system's permission dialog that AndPermission's bridge activity asks with. */
    private static void answerRequest(boolean grant) {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> started = new ArrayList<>();
        // add always returns true, so the condition holds once the latest dequeued intent is
        // non-null.
        await(() -> started.add(shadowOf(app).getNextStartedActivity()) && started.get(started.size() - 1) != null);
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, started.get(started.size() - 1)).setup().get();
        if (grant) {
            // Grants in the shadow app before answering, so later permission checks agree with the
            // answer.
            grant(PHONE);
        }
        // Delivers the answer straight to the bridge with request code 1, in place of a system
        // dialog.
        bridge.onRequestPermissionsResult(1, new String[]{PHONE},
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }
}
