/*
 * Stand-in for the YingYongBao store's auth API, a licence-like check (see QQDownloaderApiFactory).
 */
package com.tencent.qqdownloader.pay.api;

public interface IQQDownloaderApi {

    void auth(AuthListener listener);

    interface AuthListener {

        void onAuthSuceed();

        void onAuthFailed(int errorCode);
    }
}
