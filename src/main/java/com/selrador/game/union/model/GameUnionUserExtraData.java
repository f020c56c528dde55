/*
 * Carries role data that the game submits through IUser.submitExtraData; WingChannelUser passes it
 * unchanged to the sdk's submitExtendData.
 */
package com.selrador.game.union.model;

/**
 * 游戏角色数据
 */
public class GameUnionUserExtraData {

    /**
     * The value is not checked here, so any int, including 0 when unset, is passed on.
     */
    private int dataType; // 1选择服务器 2创建角色 3进入游戏 4等级提升 5退出游戏
    private String roleId;
    private String roleName;
    private int roleLevel;
    /**
     * This is an int here, while GameUnionPayParams keeps the server ID as a String, so moving a
     * value between them needs a conversion.
     */
    private int serverId;
    private String serverName;
    private int payLevel;
    private String extension;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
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

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
