/*
 * Represents one cached login, whose identity is its account alone. Two entries with the same
 * account but different appId or loginTime are equal and hash alike.
 */
package com.selrador.sdk.model.local;

import com.google.gson.Gson;

/**
 * 本地缓存账号，同一账号视为同一条缓存
 */
public class LocalUserBean {

    private String appId;
    private String account;
    private String loginTime; // 登录时间戳(毫秒)

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    @Override
    public boolean equals(Object o) {
        // A null account makes the bean equal to nothing, not even itself. Example: beans with
        // account "a" and login times "1" and "2" compare equal.
        return o instanceof LocalUserBean && account != null && account.equals(((LocalUserBean) o).account);
    }

    @Override
    public int hashCode() {
        // A null account hashes to 0, consistent with equals never matching such beans.
        return account == null ? 0 : account.hashCode();
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
