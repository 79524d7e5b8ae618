/*
 * Read-only zone with a name, an int type, a goods list and a time window in SpecialZoneTimeBean;
 * only mySort has a setter, so callers can reassign a zone's order value locally, for example
 * before sorting zones by it. Being Serializable, the zone serializes only if its goods elements
 * are Serializable too.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A special zone (activity area) with its goods and time window.
 */
public class SpecialZoneBean implements Serializable {

    private int id;
    private String name;
    private int type;
    private int mySort;
    private List<GoodsCommodityBean> goods;
    private SpecialZoneTimeBean specialZoneTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getMySort() {
        return mySort;
    }

    public void setMySort(int mySort) {
        this.mySort = mySort;
    }

    public List<GoodsCommodityBean> getGoods() {
        return goods;
    }

    public SpecialZoneTimeBean getSpecialZoneTime() {
        return specialZoneTime;
    }

    public static class SpecialZoneTimeBean implements Serializable {

        /**
         * Start and end times are text; nothing here parses them or checks that start precedes
         * end.
         */
        private String start_time;
        private String end_time;

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
