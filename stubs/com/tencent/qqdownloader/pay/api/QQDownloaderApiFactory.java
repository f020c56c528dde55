/*
 * Stand-in for the YingYongBao store's auth API. The store cannot be reached here, so the auth
 * always refuses (onAuthFailed).
 */
package com.tencent.qqdownloader.pay.api;

import android.app.Activity;

public class QQDownloaderApiFactory {

    public static final int ERROR_NO_STORE = -1;

    public static IQQDownloaderApi createApi(Activity activity) {
        return new IQQDownloaderApi() {
            @Override
            public void auth(AuthListener listener) {
                listener.onAuthFailed(ERROR_NO_STORE);
            }
        };
    }
}
