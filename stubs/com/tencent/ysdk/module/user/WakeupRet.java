/*
 * Stand-in for YSDK's wake-up result (see YSDKApi).
 */
package com.tencent.ysdk.module.user;

public class WakeupRet {

    public int flag;
    public int platform;
    public String msg;
    public String open_id;
}
