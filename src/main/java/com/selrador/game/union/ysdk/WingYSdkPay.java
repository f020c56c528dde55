/*
 * IPay adapter that hands each payment request straight to the WingYSdk singleton.
 */
package com.selrador.game.union.ysdk;

import android.app.Activity;

import com.selrador.game.union.impl.plugin.IPay;
import com.selrador.game.union.model.GameUnionPayParams;

public class WingYSdkPay implements IPay {

    /**
     * The activity argument is not kept.
     */
    public WingYSdkPay(Activity gameActivity) {
    }

    @Override
    public void pay(GameUnionPayParams data) {
        WingYSdk.getInstance().pay(data);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Reports every method name as supported.
        return true;
    }
}
