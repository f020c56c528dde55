/*
 * Stand-in for YSDK's pay result (see YSDKApi): ret 0 with payState, or a failure flag.
 */
package com.tencent.ysdk.module.pay;

public class PayRet {

    public static final int PAYSTATE_PAYERROR = 2;

    public int ret;
    public int flag;
    public int payState;
}
