/*
 * Stand-in for YSDK's crash-report listener (see YSDKApi).
 */
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {

    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
