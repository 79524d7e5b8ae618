/*
 * Carries one member's transfer entry: transfer and user ids, avatar, nickname, username, grade,
 * transfer price, subordinate count, a remark, and black and platinum description texts. All state
 * moves through unchecked getters and setters, and toString renders a one-line summary.
 */
package com.valrovex.topten.bean;

public class TransferVip {

    /**
     * transferId and userId default to 0 until set, so a stored 0 cannot be told apart from a
     * value never assigned.
     */
    private int transferId;
    private int userId;
    private String head;
    /**
     * getUser_nick and setUser_nick follow JavaBean naming, so the derived property name keeps the
     * underscore: user_nick, not userNick.
     */
    private String user_nick;
    private String username;
    private int userGrade;
    private double transferPrice;
    private int subordinateTotal;
    private String remark;
    /**
     * Description text for the platinum tier, paired with blackDesc; neither appears in toString.
     */
    private String platinumDesc;
    private String blackDesc;

    public int getTransferId() {
        return transferId;
    }

    public void setTransferId(int transferId) {
        this.transferId = transferId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    public double getTransferPrice() {
        return transferPrice;
    }

    public void setTransferPrice(double transferPrice) {
        this.transferPrice = transferPrice;
    }

    public int getSubordinateTotal() {
        return subordinateTotal;
    }

    public void setSubordinateTotal(int subordinateTotal) {
        this.subordinateTotal = subordinateTotal;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPlatinumDesc() {
        return platinumDesc;
    }

    public void setPlatinumDesc(String platinumDesc) {
        this.platinumDesc = platinumDesc;
    }

    public String getBlackDesc() {
        return blackDesc;
    }

    public void setBlackDesc(String blackDesc) {
        this.blackDesc = blackDesc;
    }

    /**
     * Prints nine of the eleven fields; platinumDesc and blackDesc are not included. Null strings
     * are concatenated as the text null inside the quotes, e.g. head='null', and a transferPrice
     * of 12.5 prints as transferPrice=12.5.
     */
    @Override
    public String toString() {
        return "TransferVip{" +
                "transferId=" + transferId +
                ", userId=" + userId +
                ", head='" + head + '\'' +
                ", user_nick='" + user_nick + '\'' +
                ", username='" + username + '\'' +
                ", userGrade=" + userGrade +
                ", transferPrice=" + transferPrice +
                ", subordinateTotal=" + subordinateTotal +
                ", remark='" + remark + '\'' +
                '}';
    }
}
