/*
 * Stand-in for YSDK's user listener (see YSDKApi).
 */
package com.tencent.ysdk.module.user;

public interface UserListener {

    void OnLoginNotify(UserLoginRet ret);

    void OnWakeupNotify(WakeupRet ret);

    void OnRelationNotify(UserRelationRet relationRet);
}
