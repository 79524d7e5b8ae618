/*
 * Holds a title and description pair with setters for both, so rows can be built in code as well
 * as read from data.
 */
package com.valrovex.topten.bean;

/**
 * A title and description row.
 */
public class CommonTitle {

    private String title;
    private String des;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
