/*
 * Integer result codes for SDK callbacks, numbered in hex from 0x101 upward: init and login each
 * have a success and a failure code, while the later operations have only a failure code.
 */
package com.selrador.game.union.model.code;

public class Code {

	/** 初始化成功 */
	public static int INIT_SUCCESS = 0x101;

	/** 初始化失败 */
	public static int INIT_FAILED = 0x102;

	/** 登录成功 */
	public static int LOGIN_SUCCESS = 0x103;

	/** 登录失败 */
	public static int LOGIN_FAILED = 0x104;

	/**
	 * 注销失败
	 */
	public static int LOGOUT_FAILED = 0x105;

	/**
	 * 提交角色信息失败
	 */
	public static int SUBMIT_GAME_ROLE_INFO_FAILED = 0x106;

	/**
	 * 充值失败
	 */
	public static int PAY_FAILED = 0x107;

	/**
	 * 展示失败
	 */
	public static int SHOW_PLAY_FAILED = 0x108;

	/**
	 * 权限申请失败
	 */
	public static int PERMISSION_DENIED = 0x109;

}
