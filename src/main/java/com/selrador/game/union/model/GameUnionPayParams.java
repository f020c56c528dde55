/*
 * Carries one order's data from the game to the payment plugin or WingChannelSdk, with a JSON form
 * for logging.
 */
package com.selrador.game.union.model;

import com.google.gson.Gson;

/**
 * 游戏支付参数
 */
public class GameUnionPayParams {

    private String serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    private int roleLevel;
    private String productID;
    private String productName;
    private String orderID; // 游戏订单号
    /**
     * The price is kept as text, so a caller that needs a number must parse it.
     */
    private String price; // 价格(元)，整数
    /**
     * This field is an int, so an unset value reads as 0.
     */
    private int ratio; // 兑换比例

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

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    @Override
    public String toString() {
        // A new Gson instance serialises the field names as keys, for example
        // {"serverID":"1","roleLevel":10,...}. Gson omits null String fields by default, while
        // unset int fields appear as 0.
        return new Gson().toJson(this);
    }
}
