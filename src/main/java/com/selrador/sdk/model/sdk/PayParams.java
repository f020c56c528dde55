/*
 * Holds one purchase request as text fields: server, role, product, the game's order number and
 * the price. Every field, level and price included, is a String stored without parsing or checks,
 * so any numeric conversion and its failures happen wherever these values are read.
 */
package com.selrador.sdk.model.sdk;

/**
 * SDK支付参数
 */
public class PayParams {

    private String serverId;
    private String serverName;
    private String roleID;
    /**
     * Text rather than int, unlike the level in GameRoleParams, so "10" and "010" stay distinct
     * here.
     */
    private String roleLevel;
    private String roleName;
    private String productId;
    private String productName;
    private String cpOrder; // 游戏订单号
    /**
     * Kept exactly as written, for example "6" or "6.5"; no format is enforced.
     */
    private String price;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCpOrder() {
        return cpOrder;
    }

    public void setCpOrder(String cpOrder) {
        this.cpOrder = cpOrder;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
