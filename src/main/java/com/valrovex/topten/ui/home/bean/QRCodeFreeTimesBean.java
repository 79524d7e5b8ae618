package com.valrovex.topten.ui.home.bean;

/**
 * Free anti-fake checks left for a code.
 */
public class QRCodeFreeTimesBean {

    private String qrCode;
    private String freeTimes;

    public String getQrCode() {
        return qrCode;
    }

    public String getFreeTimes() {
        return freeTimes;
    }
}
