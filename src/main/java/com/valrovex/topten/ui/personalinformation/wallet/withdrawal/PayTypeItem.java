package com.valrovex.topten.ui.personalinformation.wallet.withdrawal;

/**
 * A withdrawal method row.
 */
public class PayTypeItem {

    private int type;
    private String typeStr;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }
}
