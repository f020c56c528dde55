/*
 * Defines Application-level hooks for a proxy class named in meta-data, with onProxyCreate offered
 * both with and without the Application.
 */
package com.selrador.game.union.impl.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * WingSdk.Application Proxy：由 meta-data APPLICATION_PROXY_NAME 指定的实现类
 */
public interface IApplicationListener {

    void onProxyCreate();

    void onProxyCreate(Application application);

    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration config);
}
