/*
 * Holds one invoice record's name, duty_paragraph, unit_address, phone, bank_deposit,
 * bank_account, mailbox and state, with getters only.
 */
package com.valrovex.topten.bean;

/**
 * The user's invoice details.
 */
public class ViewinvoiceBean {

    private String name;
    private String duty_paragraph;
    private String unit_address;
    private String phone;
    private String bank_deposit;
    private String bank_account;
    private String mailbox;
    /**
     * No setter or constructor assigns any field, so each keeps its Java default (null, or 0 here)
     * unless a reflective mapper such as a JSON parser fills it.
     */
    private int state;

    public String getName() {
        return name;
    }

    public String getDuty_paragraph() {
        return duty_paragraph;
    }

    public String getUnit_address() {
        return unit_address;
    }

    public String getPhone() {
        return phone;
    }

    public String getBank_deposit() {
        return bank_deposit;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getMailbox() {
        return mailbox;
    }

    public int getState() {
        return state;
    }
}
