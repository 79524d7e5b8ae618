/*
 * Pairs a commodity's review counts (praise, average, review and buying_show) with one page of
 * reviews. Paging lives on the nested page, so lastPage is read through getPage().
 */
package com.valrovex.topten.bean;

/**
 * Review summary and one page of reviews of a commodity.
 */
public class GoodsGoodsCommentBean {

    private int praise;
    private int average;
    private int review;
    private int buying_show;
    private GoodsGoodsCommentPageBean page;

    public int getPraise() {
        return praise;
    }

    public int getAverage() {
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
