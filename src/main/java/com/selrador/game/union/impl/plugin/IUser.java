/*
 * Defines the user plugin contract the game union calls. showAccountCenter and isSupportMethod
 * return a boolean, and every other call returns nothing.
 */
package com.selrador.game.union.impl.plugin;

import com.selrador.game.union.model.GameUnionUserExtraData;

/**
 * [插件]用户插件接口
 */
public interface IUser {

    void login();

    void loginCustom(String customInfo);

    void switchLogin();

    boolean showAccountCenter();

    void logout();

    void submitExtraData(GameUnionUserExtraData data);

    void exit();

    void postGiftCode(String giftCode);

    void realNameRegister();

    void queryAntiAddiction();

    boolean isSupportMethod(String methodName);
}
