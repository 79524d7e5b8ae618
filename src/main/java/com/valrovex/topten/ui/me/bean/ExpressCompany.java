/*
 * Holds one express company entry as a Serializable bean with plain getters and setters and no
 * checks.
 */
package com.valrovex.topten.ui.me.bean;

import java.io.Serializable;

public class ExpressCompany implements Serializable {
    private String name;
    private int id;
    /**
     * Three fields are typed Object, so they keep whatever value is stored; Java serialization of
     * this bean fails if any of them holds a value that is not Serializable.
     */
    private Object customer_name;
    private String value;
    private Object send_site;
    private Object customer_pwd;

    public Object getCustomer_pwd() {
        return customer_pwd;
    }

    public void setCustomer_pwd(Object customer_pwd) {
        this.customer_pwd = customer_pwd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getSend_site() {
        return send_site;
    }

    public void setSend_site(Object send_site) {
        this.send_site = send_site;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(Object customer_name) {
        this.customer_name = customer_name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
