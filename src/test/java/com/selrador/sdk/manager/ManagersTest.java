/*
 * Robolectric tests for the device, local-account and app-log managers, each run inside a freshly
 * launched MainActivity managed by GameRule. setUp plants a fake Android ID and telephony values
 * and sets the default channel before any launch. Each test then grants permissions or plants
 * cache files under external storage before launching, so the managers find them while the app
 * starts. Tests drive the app with clicks and check the log view, the captured log tags and the
 * cache files. The private helpers build account JSON, write and read the cache files, and produce
 * the encrypted form that the Yyb cache holds.
 */
package com.selrador.sdk.manager;

import static com.tencent.tmgp.drcastle.GameRule.WING_EXTENSION;
import static com.tencent.tmgp.drcastle.GameRule.await;
import static com.tencent.tmgp.drcastle.GameRule.click;
import static com.tencent.tmgp.drcastle.GameRule.grant;
import static com.tencent.tmgp.drcastle.GameRule.lastLine;
import static com.tencent.tmgp.drcastle.GameRule.launch;
import static com.tencent.tmgp.drcastle.GameRule.logs;
import static com.tencent.tmgp.drcastle.GameRule.metaData;
import static com.tencent.tmgp.drcastle.GameRule.wingChannel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.selrador.game.union.manager.sdk.WingGameUnionManager;
import com.selrador.sdk.manager.local.LocalAccountManager;
import com.selrador.sdk.manager.local.YybLocalAccountManager;
import com.selrador.sdk.model.DeviceBean;
import com.selrador.sdk.model.local.LocalUserBean;
import com.selrador.sdk.model.sdk.InitParams;
import com.tencent.tmgp.drcastle.GameRule;
import com.tencent.tmgp.drcastle.MainActivity;
import com.tencent.tmgp.drcastle.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class ManagersTest {

    /**
     * Planted as the secure Android ID in setUp; the assertions expect it as the first part of the
     * default account and of the default uuid.
     */
    private static final String ANDROID_ID = "a1b2c3d4";

    @Rule
    public GameRule game = new GameRule();

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // These three values reach the DeviceBean only when phone permissions are granted; without
        // them the test expects zero-filled placeholders instead.
        shadowOf(telephony).setImei("860000000000001");
        shadowOf(telephony).setDeviceId("A0000000000002");
        shadowOf(telephony).setLine1Number("13800000000");
        // The channel must be in meta-data before launch, because the app reads it while starting.
        wingChannel(WING_EXTENSION);
    }

    @Test
    public void deviceInfoWithPhonePermissions() {
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        Activity activity = launch().get();
        DeviceBean device = DeviceManager.getInstance().getDeviceBean();
        // Concatenating the fields lets one assertion cover all five; the Build values are
        // whatever Robolectric reports.
        assertEquals(ANDROID_ID + Build.VERSION.RELEASE + Build.BRAND + Build.MANUFACTURER + Build.MODEL,
                device.getAndroid_id() + device.getAndroid_version() + device.getBrand() + device.getManufacturer()
                        + device.getModel());
        assertEquals("860000000000001 13800000000", device.getDevice_id() + " " + device.getPhone_number());
        click(activity, R.id.login_btn); // a new device signs in with its default uuid
        // The expected account joins the Android ID and the planted device ID, not the IMEI, with
        // a hyphen.
        assertTrue(lastLine(activity).contains("\"account\":\"" + ANDROID_ID + "-A0000000000002\""));
    }

    @Test
    public void deviceInfoWithoutPhonePermissions() {
        Activity activity = launch().get();
        DeviceBean device = DeviceManager.getInstance().getDeviceBean();
        // Without the phone permissions, both fields fall back to zero-filled placeholders.
        assertEquals("00000000-00000000-00000000 00000000000", device.getDevice_id() + " " + device.getPhone_number());
        // With no device ID, the default uuid is the Android ID, a hyphen and 16 digits.
        assertTrue(DeviceManager.getInstance().defaultUUid(activity).matches(ANDROID_ID + "-\\d{16}"));
    }

    @Test
    public void localAccountsLoadNewestFirstAndWriteBack() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Three entries share appId 10001, and "old" appears twice, with the oldest and the newest
        // login times; the expected [newer, old] shows that "old" is kept only once and is still
        // placed after "newer".
        write("Wing_Sdk_LocalCache.txt", "[" + account("10001", "old", 1000000000000L) + ","
                + account("10001", "newer", 1700000000000L) + "," + account("10001", "old", 1800000000000L) + "]");
        Activity activity = launch().get();
        assertEquals("[newer, old]", accounts(LocalAccountManager.getInstance().getLocalUserBeans()));

        click(activity, R.id.login_btn); // the newest local account signs in again
        assertTrue(lastLine(activity).contains("\"account\":\"newer\""));
        assertTrue(logs("AppLog").contains("login login true"));
        File cache = cacheFile("Wing_Sdk_LocalCache.txt");
        // The write-back finishes on another thread, so the test polls until the login time of
        // "newer" in the file has been replaced.
        await(() -> !read(cache).contains("1700000000000"));
        // Calling init again re-reads the rewritten file; the order must survive the round trip.
        LocalAccountManager.getInstance().init(WingGameUnionManager.getInstance().getInitParams());
        assertEquals("[newer, old]", accounts(LocalAccountManager.getInstance().getLocalUserBeans()));
    }

    @Test
    public void localAccountsNeedStoragePermissions() throws Exception {
        // No storage permission is granted in this test.
        write("Wing_Sdk_LocalCache.txt", "[" + account("10001", "kept", 1700000000000L) + "]");
        launch();
        // Without read permission, init loads nothing even though the file exists, and it logs the
        // missing permission.
        assertEquals("[]", accounts(LocalAccountManager.getInstance().getLocalUserBeans()));
        assertTrue(logs("LocalAccountManager").contains("init: SDK 没有获取到读取本地文件权限(android.permission.READ_EXTERNAL_STORAGE)"));

        LocalUserBean bean = new LocalUserBean();
        bean.setAccount("new");
        bean.setLoginTime("1800000000000");
        LocalAccountManager.getInstance().insertData(bean);
        // The write fails off the main thread, so the test waits for its log; the next check shows
        // the planted file was left as it was.
        await(() -> logs("LocalAccountManager").stream().anyMatch(log -> log.startsWith("writeData: 写入数据失败")));
        assertTrue(read(cacheFile("Wing_Sdk_LocalCache.txt")).contains("kept"));
    }

    @Test
    public void yybAccountsAreDecodedAndKeptForThisApp() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The extension set in setUp gives appid 10001, so "other" (20002) is expected to be
        // dropped even though it is newest, and y3 (1700000000000) comes before y1
        // (1600000000000).
        String json = "[" + account("10001", "y1", 1600000000000L) + "," + account("20002", "other", 1900000000000L)
                + "," + account("10001", "y3", 1700000000000L) + "]";
        // The JSON is Base64-encoded, then encrypted, and encrypt Base64-encodes the cipher bytes
        // again.
        write("Wing_Yyb_Sdk_LocalCache.txt", encrypt(Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8))));
        Activity activity = launch().get();
        assertEquals("[y3, y1]", accounts(YybLocalAccountManager.getInstance().getLocalUserBeans()));
        click(activity, R.id.login_btn);
        assertTrue(lastLine(activity).contains("\"account\":\"y3\""));

        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE); // what the app writes back is read again
        YybLocalAccountManager.getInstance().insertData(new Gson().fromJson(account("10001", "y4", 1800000000000L), LocalUserBean.class));
        await(() -> read(cacheFile("Wing_Yyb_Sdk_LocalCache.txt")).contains("y4"));
        InitParams params = WingGameUnionManager.getInstance().getInitParams();
        params.setAppId("10001");
        YybLocalAccountManager.getInstance().init(params);
        // y4 (1800000000000) leads after the reload, so the data the manager wrote was read back
        // by init.
        assertEquals("[y4, y3, y1]", accounts(YybLocalAccountManager.getInstance().getLocalUserBeans()));
    }

    @Test
    public void yybCacheThatDoesNotDecodeLeavesNoAccounts() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Base64 text that was not produced by encrypt; the test expects no accounts and an init
        // log entry.
        write("Wing_Yyb_Sdk_LocalCache.txt", "bm90IGVuY3J5cHRlZA==");
        launch();
        assertEquals("[]", accounts(YybLocalAccountManager.getInstance().getLocalUserBeans()));
        assertTrue(logs("YybLocalAccountManager").contains("init"));
    }

    @Test
    public void appLogFollowsTheAppSettings() {
        ActivityController<MainActivity> controller = launch();
        controller.pause();
        // setDebug and init come from start-up with the app's settings; onResume comes from launch
        // and onPause from the explicit pause.
        assertEquals("[setDebug true, init aid:160001 appName:drcastle channel:ysdk, onResume, onPause]",
                logs("AppLog").toString());
    }

    @Test
    public void withoutTTAppLogGetsNothing() {
        // With this meta-data key removed before launch, the test expects no AppLog entry even
        // after the login, level-up and pay clicks.
        metaData().remove("TT");
        Activity activity = launch().get();
        click(activity, R.id.login_btn);
        click(activity, R.id.level_up_btn);
        click(activity, R.id.pay_btn);
        assertEquals("[]", logs("AppLog").toString());
    }

    /**
     * loginTime is written as a JSON string; the same text is also parsed into a LocalUserBean by
     * Gson.
     */
    private static String account(String appId, String account, long loginTime) {
        return "{\"appId\":\"" + appId + "\",\"account\":\"" + account + "\",\"loginTime\":\"" + loginTime + "\"}";
    }

    /**
     * Reduces the beans to their account names, so an order can be compared as one string such as
     * "[newer, old]".
     */
    private static String accounts(List<LocalUserBean> beans) {
        List<String> names = new ArrayList<>();
        for (LocalUserBean bean : beans) {
            names.add(bean.getAccount());
        }
        return names.toString();
    }

    private static File cacheFile(String name) {
        return new File(new File(Environment.getExternalStorageDirectory(), "WingSdk"), name);
    }

    private static void write(String name, String data) throws Exception {
        File file = cacheFile(name);
        // Creates the WingSdk folder first, since Files.write does not create missing parent
        // directories.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A missing or unreadable file reads as empty, so await keeps polling instead of
            // failing on an exception.
            return "";
        }
    }

    /** What the server writes: the text encrypted with its private key in blocks, as Base64. */
    private static String encrypt(String text) throws Exception {
        ByteArrayOutputStream pem = new ByteArrayOutputStream();
        try (InputStream in = ManagersTest.class.getResourceAsStream("/wing_api_private_key.pem")) {
            in.transferTo(pem);
        }
        // Removes the PEM header and footer lines and all whitespace, leaving the Base64 of the
        // PKCS#8 key bytes.
        String key = pem.toString("UTF-8").replaceAll("-----[A-Z ]+-----|\\s", "");
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key)));
        // PKCS#1 v1.5 padding uses 11 bytes of each block, so a 128-byte RSA block holds at most
        // 117 plain bytes.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each chunk is encrypted on its own; for example, 300 plain bytes make chunks of 117, 117
        // and 66, whose cipher blocks are joined in order.
        for (int offset = 0; offset < plain.length; offset += 117) {
            out.write(cipher.doFinal(plain, offset, Math.min(117, plain.length - offset)));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
