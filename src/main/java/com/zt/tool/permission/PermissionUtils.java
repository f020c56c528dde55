/*
 * Wraps AndPermission in a singleton that requests runtime permissions and passes the outcome to
 * an IPermissionCallback. permissionRequest stores the context, callback and permissions of the
 * latest request in shared fields, then starts an AndPermission runtime request whose granted and
 * denied actions call that callback. onActivityResult reuses those fields: after permissionSetting
 * has opened the settings screen, it rechecks the stored permissions and reports to the stored
 * callback. Because there is one instance, each new request overwrites the state of any earlier
 * one.
 */
package com.zt.tool.permission;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.Log;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.Arrays;
import java.util.List;

public class PermissionUtils {


    /**
     * Suppresses the lint warning for a static instance that reaches a Context through mContext;
     * callers that pass an application context, as GdtDmpManager does, keep no activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static PermissionUtils instance;

    private String TAG = "Permission Request";
    private Context mContext;
    /**
     * Read again by onActivityResult, so a later request replaces the callback that a pending
     * settings result reports to.
     */
    private IPermissionCallback mCallback;
    private String[] mPermission;
    /** Whether permissionSetting opened the settings screen and its result is still to come. */
    private boolean mSettingStarted;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    /**
     * 权限申请
     *
     * @param context           上下文
     * @param requestPermission 需要申请的权限
     * @param callback          权限申请后返回的结果
     */
    public void requestPermission(Context context, String requestPermission, IPermissionCallback callback) {
        // Both overloads end in permissionRequest; this one takes a single permission before the
        // callback, the other a varargs list after it.
        permissionRequest(context, callback, requestPermission);
    }

    /**
     * 权限申请
     *
     * @param context           上下文
     * @param requestPermission 需要申请的权限（权限组）
     * @param callback          权限申请后返回的结果
     */
    public void requestPermission(Context context, IPermissionCallback callback, String... requestPermission) {
        permissionRequest(context, callback, requestPermission);
    }

    /**
     * 判断权限是否存在
     *
     * @param context           上下文
     * @param requestPermission 需要判断的权限(权限组)
     * @return 权限是否存在
     */
    public boolean hasPermissions(Context context, String... requestPermission) {
        // Delegates straight to AndPermission and stores nothing, so it leaves the fields of a
        // pending request untouched.
        return AndPermission.hasPermissions(context, requestPermission);
    }

    /**
     * 在Activity的OnActivityResult方法中调用以保证权限效果正常
     *
     * @param requestCode 申请状态码
     * @param resultCode  申请结果
     * @param data        传递参数，通常为setting参数
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            // Must match the code passed to start() in permissionSetting. Results with any other
            // code, or while no settings screen is open, are ignored.
            case REQUEST_CODE_SETTING:
                // The flag lets the recheck run once per opened settings screen; it is cleared
                // before the callback, so a repeated result with the same code is ignored.
                if (!mSettingStarted) {
                    break;
                }
                mSettingStarted = false;
                // Uses the context and permissions stored by the last permissionRequest, so a
                // request must have run earlier for mContext, mPermission and mCallback to be set.
                if (AndPermission.hasPermissions(mContext, mPermission)) {
                    mCallback.onGranted();
                } else {
                    mCallback.onDenied();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 判断系统版本是否为6.0及之后的版本
     *
     * @return 是否高于6.0版本
     */
    private boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 判断系统版本是否为8.0及之后的版本
     *
     * @return 是否高于8.0版本
     */
    private boolean isOverOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * 获取AndroidManifest.xml中声明的权限
     *
     * @param context 上下文
     * @return 声明的权限，获取失败时为null
     */
    private List<String> getManifestPermissions(final Context context) {
        final PackageManager pm = context.getPackageManager();
        List<String> list = null;
        try {
            // GET_PERMISSIONS fills requestedPermissions from the manifest; if that array is null,
            // Arrays.asList throws and the catch turns it into a null result, as it does for a
            // missing package.
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            list = Arrays.asList(packageInfo.requestedPermissions);
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * 权限申请
     *
     * @param context           上下文
     * @param callback          权限申请状态
     * @param requestPermission 需要申请的权限
     */
    private void permissionCheck(Context context, IPermissionCallback callback, String... requestPermission) {
        // Requests only on API 23 and up and only when the manifest list is non-empty. Permissions
        // absent from the manifest are logged as warnings but still requested; in the other cases
        // nothing is requested and the callback is never called.
        if (isOverMarshmallow()) {
            List<String> manifestPermission = getManifestPermissions(context);
            if (manifestPermission != null && manifestPermission.size() > 0) {
                for (String permission : requestPermission) {
                    if (!manifestPermission.contains(permission)) {
                        Log.w(TAG, permission + " has no register in AndroidManifest.xml");
                    }
                }
                requestPermission(context, callback, requestPermission);
            } else {
                Log.i(TAG, "There are no permission register in AndroidManifest.xml");
            }
        } else {
            Log.i(TAG, "Android Version Lower Than 6.0");
        }

    }

    /**
     * Stores the request in the shared fields before starting it, so onActivityResult can recheck
     * it later; the actions call the callback passed here, which matches mCallback until another
     * request replaces it.
     */
    private void permissionRequest(Context context, final IPermissionCallback callback, String... requestPermission) {
        mContext = context;
        mCallback = callback;
        mPermission = requestPermission;
        AndPermission.with(context)
                .runtime()
                .permission(requestPermission)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        callback.onGranted();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        callback.onDenied();
                    }
                })
                .start();
    }


    /**
     * onActivityResult matches on this code, so the settings start call and that switch must both
     * use this constant.
     */
    private static final int REQUEST_CODE_SETTING = 1;

    /**
     * 手动设置权限
     *
     * @param context 上下文
     */
    private void permissionSetting(Context context) {
        // Set before start, so a result coming back from the settings screen is accepted by
        // onActivityResult.
        mSettingStarted = true;
        AndPermission.with(context)
                .runtime()
                .setting()
                .start(REQUEST_CODE_SETTING);
    }

    /**
     * Shows a non-cancelable dialog for a refused permission: the positive button lets the
     * executor continue the request, and the negative button cancels it and reports a denial to
     * the callback given at construction.
     */
    private class RuntimeRationale implements Rationale<List<String>> {

        private String[] permission;
        private IPermissionCallback callback;

        public RuntimeRationale(IPermissionCallback callback, String... permission) {
            this.permission = permission;
            this.callback = callback;
        }

        @Override
        public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
            new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("温馨提示")
                    .setMessage("您并未允许'" + Arrays.toString(permission) + "'该项权限的授予，可能会影响部分程序功能，或造成程序出现异常")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.execute();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.cancel();
                            callback.onDenied();
                        }
                    })
                    .show();
        }
    }

    /**
     * A request reports through the callback passed with it, while a return from the settings
     * screen reports through the one stored by the most recent request.
     */
    public interface IPermissionCallback {
        /**
         * 权限申请成功
         */
        void onGranted();

        /**
         * 权限申请失败
         */
        void onDenied();
    }
}
