/*
 * Stand-in for the Wing account and pay server that WingSdk signs in and pays on.
 * The server itself is not part of this app: login answers with a user made from the account
 * it was given; pay answers unpaid unless a test's own call to setPaid(true) says otherwise.
 */
package com.selrador.sdk.service;

import com.selrador.sdk.model.sdk.PayParams;
import com.selrador.sdk.model.sdk.UserParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class WingService {

    private static WingService instance;

    private boolean paid = false;

    public static synchronized WingService getInstance() {
        if (instance == null) {
            instance = new WingService();
        }
        return instance;
    }

    /**
     * Signs the account in: the user's uuid is fixed by app and account, the token is new.
     */
    public UserParams login(String appId, String loginKey, String account) throws JSONException {
        String uuid = UUID.nameUUIDFromBytes((appId + "/" + account).getBytes(StandardCharsets.UTF_8)).toString();
        JSONObject extension = new JSONObject();
        extension.put("uuid", uuid);
        extension.put("account", account);
        extension.put("token", UUID.randomUUID().toString());
        UserParams user = new UserParams();
        user.setUuid(uuid);
        user.setExtension(extension.toString());
        return user;
    }

    /**
     * @return pay status: 0 paid, 1 unpaid
     */
    public int pay(String uuid, PayParams payParams) {
        return paid ? 0 : 1;
    }

    /** For tests only: makes the next payments answer paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
