package com.tencent.tmgp.drcastle.wxapi;

import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;

/**
 * 微信登录接收类
 */

public class WXEntryActivity extends YSDKWXEntryActivity {

}
