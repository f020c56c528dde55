/*
 * Stand-in for YSDK's login result (see YSDKApi).
 */
package com.tencent.ysdk.module.user;

public class UserLoginRet {

    public int flag;
    public int ret;
    public int platform;
    public String msg;
    public String open_id;
    public String pf;
    public String pf_key;
    public String pay_token;
    public String access_token;
    public int user_type;
    public int login_type;

    public int getUserType() {
        return user_type;
    }

    public int getLoginType() {
        return login_type;
    }

    public String getPayToken() {
        return pay_token;
    }

    public String getAccessToken() {
        return access_token;
    }
}
