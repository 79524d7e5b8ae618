/*
 * Read-only copy of a commodity's title, image, price and buy_remark; price is a double and
 * buy_remark is raw text that nothing here parses.
 */
package com.valrovex.topten.bean;

/**
 * The snapshot of a commodity at order time.
 */
public class OrderOrderSnapshotBean {

    private String image;
    private String title;
    private double price;
    private String buy_remark;
    private String content;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getBuy_remark() {
        return buy_remark;
    }

    public String getContent() {
        return content;
    }
}
