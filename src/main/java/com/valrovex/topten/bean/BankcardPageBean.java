/*
 * Holds one bank card's id, bank name, card type and default flag. default_state is the only field
 * with a setter, so it is the one value a caller can change after loading.
 */
package com.valrovex.topten.bean;

/**
 * A bank card.
 */
public class BankcardPageBean {

    private int id;
    private String bank_name;
    private String ic_type;
    private int default_state;

    public int getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getIc_type() {
        return ic_type;
    }

    public int getDefault_state() {
        return default_state;
    }

    public void setDefault_state(int default_state) {
        this.default_state = default_state;
    }
}
