package com.selrador.game.union.model;

/**
 * 分享参数
 */
public class ShareParams {
}
