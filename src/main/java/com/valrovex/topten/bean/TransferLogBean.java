/*
 * Groups one date with two parallel sets of figures, one black and one platinum, each with a total
 * count, a rate, its own date and a price, plus a list of TransferLog rows. Every value is set and
 * read through plain accessors with no checks or cross-field rules, so keeping the two groups
 * consistent is left to the caller.
 */
package com.valrovex.topten.bean;

import java.util.List;

public class TransferLogBean {

    /**
     * Separate from blackDate and platinumDate; nothing here ties the three dates together.
     */
    private String date;
    private int blackTotalNum;
    private double blackRate;
    private String blackDate;
    private double blackPrice;
    private int platinumTotalNum;
    private double platinumRate;
    private String platinumDate;
    private double platinumPrice;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through the getter; it stays null until set.
     */
    private List<TransferLog> transferLogList;



    public double getBlackPrice() {
        return blackPrice;
    }

    public void setBlackPrice(double blackPrice) {
        this.blackPrice = blackPrice;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getPlatinumPrice() {
        return platinumPrice;
    }

    public void setPlatinumPrice(double platinumPrice) {
        this.platinumPrice = platinumPrice;
    }


    public int getBlackTotalNum() {
        return blackTotalNum;
    }

    public void setBlackTotalNum(int blackTotalNum) {
        this.blackTotalNum = blackTotalNum;
    }

    public double getBlackRate() {
        return blackRate;
    }

    public void setBlackRate(double blackRate) {
        this.blackRate = blackRate;
    }



    public double getPlatinumRate() {
        return platinumRate;
    }

    public void setPlatinumRate(double platinumRate) {
        this.platinumRate = platinumRate;
    }

    public int getPlatinumTotalNum() {
        return platinumTotalNum;
    }

    public void setPlatinumTotalNum(int platinumTotalNum) {
        this.platinumTotalNum = platinumTotalNum;
    }


    public List<TransferLog> getTransferLogList() {
        return transferLogList;
    }

    public void setTransferLogList(List<TransferLog> transferLogList) {
        this.transferLogList = transferLogList;
    }


    public String getBlackDate() {
        return blackDate;
    }

    public void setBlackDate(String blackDate) {
        this.blackDate = blackDate;
    }

    public String getPlatinumDate() {
        return platinumDate;
    }

    public void setPlatinumDate(String platinumDate) {
        this.platinumDate = platinumDate;
    }
}
