/*
 * Lists the results WingSdk reports. onErrorCallback carries a Code value and a message for init
 * and pay failures.
 */
package com.selrador.sdk.impl.sdk;

import com.selrador.sdk.model.sdk.GameRoleParams;
import com.selrador.sdk.model.sdk.UserParams;

/**
 * WingSdk 结果回调
 */
public interface ISdkCallback {

    void initSuccess();

    void loginSuccess(UserParams userParams);

    void submitGameInfoSuccess(GameRoleParams gameRoleParams);

    void logout();

    void payCallback(String orderId);

    void onExit(boolean isExit);

    void onErrorCallback(int code, String message);
}
