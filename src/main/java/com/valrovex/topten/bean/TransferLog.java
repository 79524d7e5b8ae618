/*
 * Holds one transfer record: the ordering user's id and name, another username, a grade, a total
 * price and a creation time. Fields go in and out only through plain setters and getters with no
 * checks, so unset numbers read 0 and unset strings read null.
 */
package com.valrovex.topten.bean;

public class TransferLog {

    private int orderUserId;
    private double totalPrice;
    private int userGrade;
    /**
     * Kept as text and never parsed, so whatever format the caller sets comes back unchanged.
     */
    private String createTime;
    private String orderUsername;
    private String username;


    public int getOrderUserId() {
        return orderUserId;
    }

    public void setOrderUserId(int orderUserId) {
        this.orderUserId = orderUserId;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderUsername() {
        return orderUsername;
    }

    public void setOrderUsername(String orderUsername) {
        this.orderUsername = orderUsername;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
