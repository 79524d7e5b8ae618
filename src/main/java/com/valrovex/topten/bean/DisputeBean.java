/*
 * Holds one message in an order dispute. imgList and message_type are plain Strings, so any image
 * list or type code inside them must be split or parsed by the reader.
 */
package com.valrovex.topten.bean;

/**
 * A message in an order dispute.
 */
public class DisputeBean {

    private String product_name;
    private String content;
    private String create_time;
    private String imgList;
    private String message_type;

    public String getProduct_name() {
        return product_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImgList() {
        return imgList;
    }

    public String getMessage_type() {
        return message_type;
    }
}
