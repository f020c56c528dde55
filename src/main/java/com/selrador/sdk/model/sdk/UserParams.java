/*
 * Logged-in user as a uuid plus a JSON extension string, with a toString for logs.
 */
package com.selrador.sdk.model.sdk;

/**
 * 登录用户
 */
public class UserParams {

    private String uuid;
    private String extension; // 用户信息(JSON)

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        // Fields are joined raw: uuid "u1" with extension "{}" prints UserParams{uuid=u1,
        // extension={}}, and a null field prints as null.
        return "UserParams{uuid=" + uuid + ", extension=" + extension + "}";
    }
}
