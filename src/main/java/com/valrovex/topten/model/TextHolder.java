/*
 * Mutable holder for one string; the no-argument constructor leaves it null until setText is
 * called.
 */
package com.valrovex.topten.model;

public class TextHolder {

    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public TextHolder(){

    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
