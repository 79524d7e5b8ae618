/*
 * Holds tracking data in two levels: the outer list groups steps under a startTime, and each
 * group's own list holds ListBean entries whose only value is content text. Reading every step
 * takes a nested loop over getList() at both levels, with a null check on each list.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * Logistics tracking of a parcel.
 */
public class KuaidiQueryBean {

    private String logistics_name;
    private String logistics_number;
    private List<ListBeanX> list;

    public String getLogistics_name() {
        return logistics_name;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public static class ListBeanX {

        private String startTime;
        private List<ListBean> list;

        public String getStartTime() {
            return startTime;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
