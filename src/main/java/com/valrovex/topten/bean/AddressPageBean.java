/*
 * Holds one page of receiving addresses: a list of ListBean entries plus the last-page flag
 * inherited from BasePageBean. Each entry exposes getters only, except is_choice, which also has a
 * setter. That makes is_choice the one value a caller can change in place after the page is built.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of receiving addresses.
 */
public class AddressPageBean extends BasePageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Implements Serializable on its own while the outer page does not, so a single address can be
     * serialized apart from the page that holds it.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String city_id;
        private String region;
        private String detailed_address;
        /**
         * Kept as an int, not a boolean, so it is 0 unless the data or setIs_choice sets it.
         */
        private int is_choice;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getRegion() {
            return region;
        }

        public String getDetailed_address() {
            return detailed_address;
        }

        public int getIs_choice() {
            return is_choice;
        }

        public void setIs_choice(int is_choice) {
            this.is_choice = is_choice;
        }
    }
}
