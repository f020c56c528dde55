/*
 * Defines the payment plugin contract: pay with game order parameters, plus a method-support
 * query.
 */
package com.selrador.game.union.impl.plugin;

import com.selrador.game.union.model.GameUnionPayParams;

/**
 * [插件]支付插件接口
 */
public interface IPay {

    void pay(GameUnionPayParams data);

    boolean isSupportMethod(String methodName);
}
