/*
 * Mutable carrier for one game role's details: role id, name and level, server id and name, a pay
 * level, an int type and a free-form extra string. Values go in through setters and come back
 * unchanged through getters. Nothing is validated, so unset ints read 0 and unset strings read
 * null.
 */
package com.selrador.sdk.model.sdk;

/**
 * SDK角色信息参数
 */
public class GameRoleParams {

    /**
     * A plain int with no range check here; callers decide what each value means.
     */
    private int type;
    private String roleID;
    private String roleName;
    /**
     * Level is an int in this class, whereas PayParams keeps its role level as text.
     */
    private int roleLV;
    private String serverID;
    private String serverName;
    private int payLevel;
    /**
     * Stored and returned as given, including null or an empty string.
     */
    private String extendstr;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLV() {
        return roleLV;
    }

    public void setRoleLV(int roleLV) {
        this.roleLV = roleLV;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getPayLevel() {
        return payLevel;
    }

    public void setPayLevel(int payLevel) {
        this.payLevel = payLevel;
    }

    public String getExtendstr() {
        return extendstr;
    }

    public void setExtendstr(String extendstr) {
        this.extendstr = extendstr;
    }
}
