/*
 * Combines a user's distribution totals (integral and commission) and a url with one page of
 * records nested in PageBean. The totals sit on the outer class, while paging lives only on
 * PageBean through BasePageBean, so lastPage must be read from getPage(). Each record repeats
 * commission and integral for its own entry. Nothing here reconciles the records with the outer
 * totals.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * Distribution totals and one page of records.
 */
public class DistributionRecordPageBean {

    private int integral;
    private double commission;
    private String url;
    private PageBean page;

    public int getIntegral() {
        return integral;
    }

    public double getCommission() {
        return commission;
    }

    public String getUrl() {
        return url;
    }

    public PageBean getPage() {
        return page;
    }

    public static class PageBean extends BasePageBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;
            private double commission;
            private int integral;
            private String create_time;

            public String getTitle() {
                return title;
            }

            public double getCommission() {
                return commission;
            }

            public int getIntegral() {
                return integral;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
