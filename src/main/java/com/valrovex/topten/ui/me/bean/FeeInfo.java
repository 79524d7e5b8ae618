/*
 * Carries a service fee and a logistics fee as ints in a Serializable bean; values are stored and
 * returned with no validation or conversion.
 */
package com.valrovex.topten.ui.me.bean;

import java.io.Serializable;

public class FeeInfo implements Serializable {

    private int serviceFee;
    private int logisticsFee;

    public int getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(int serviceFee) {
        this.serviceFee = serviceFee;
    }

    public int getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(int logisticsFee) {
        this.logisticsFee = logisticsFee;
    }
}
