/*
 * Stand-in for YSDK's relation (friend / profile) result (see YSDKApi).
 */
package com.tencent.ysdk.module.user;

import java.util.Vector;

public class UserRelationRet {

    public int flag;
    public int platform;
    public String msg;
    public Vector<PersonInfo> persons;
}
