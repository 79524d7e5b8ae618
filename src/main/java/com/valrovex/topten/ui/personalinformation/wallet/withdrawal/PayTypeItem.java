/*
 * Holds one withdrawal option as a type code and the text shown for it, both plain strings set and
 * read through accessors without checks.
 */
package com.valrovex.topten.ui.personalinformation.wallet.withdrawal;

/**
 * A withdrawal method row.
 */
public class PayTypeItem {

    private String type;
    private String typeStr;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }
}
