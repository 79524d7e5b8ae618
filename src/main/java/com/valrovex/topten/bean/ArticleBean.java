/*
 * Holds a recommended article's id, shop id, title and cover image, with a getter and a setter for
 * each field, so an instance can be filled in code as well as read.
 */
package com.valrovex.topten.bean;

/**
 * A recommended community article.
 */
public class ArticleBean {

    private int id;
    private int shop_id;
    private String title;
    /**
     * Has the same name as the field in CirclePageBean.ListBean, which also carries id, shop_id
     * and title.
     */
    private String video_iamge;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo_iamge() {
        return video_iamge;
    }

    public void setVideo_iamge(String video_iamge) {
        this.video_iamge = video_iamge;
    }
}
