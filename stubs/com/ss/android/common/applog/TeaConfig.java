/*
 * Stand-in for AppLog's (Toutiao analytics) config (see TeaAgent).
 */
package com.ss.android.common.applog;

public class TeaConfig {

    final String appName;
    final String channel;
    final int aid;

    TeaConfig(String appName, String channel, int aid) {
        this.appName = appName;
        this.channel = channel;
        this.aid = aid;
    }
}
