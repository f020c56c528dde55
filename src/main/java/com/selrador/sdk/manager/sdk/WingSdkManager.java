/*
 * Holds the current logged-in user in a singleton; null means no user. WingSdk sets it on login,
 * clears it on logout, and checks it before paying.
 */
package com.selrador.sdk.manager.sdk;

import com.selrador.sdk.model.sdk.UserParams;

/**
 * 当前登录用户
 */
public class WingSdkManager {

    private static WingSdkManager instance;

    private UserParams currentUser;

    public static WingSdkManager getInstance() {
        synchronized (WingSdkManager.class) {
            if (instance == null) {
                instance = new WingSdkManager();
            }
        }
        return instance;
    }

    public UserParams getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(UserParams currentUser) {
        this.currentUser = currentUser;
    }
}
