package com.valrovex.topten.bean;

/**
 * Review summary and one page of reviews of a commodity.
 */
public class GoodsGoodsCommentBean {

    private String praise;
    private String average;
    private int review;
    private int buying_show;
    private GoodsGoodsCommentPageBean page;

    public String getPraise() {
        return praise;
    }

    public String getAverage() {
        return average;
    }

    public int getReview() {
        return review;
    }

    public int getBuying_show() {
        return buying_show;
    }

    public GoodsGoodsCommentPageBean getPage() {
        return page;
    }
}
