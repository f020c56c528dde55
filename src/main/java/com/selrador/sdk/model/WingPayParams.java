/*
 * Wraps the PayParams reference, without copying it, for TtManager's pay report.
 */
package com.selrador.sdk.model;

import com.selrador.sdk.model.sdk.PayParams;

/**
 * Wing支付订单
 */
public class WingPayParams {

    private final PayParams payParams;

    public WingPayParams(PayParams payParams) {
        this.payParams = payParams;
    }

    public PayParams getPayParams() {
        return payParams;
    }
}
