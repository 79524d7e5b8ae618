/*
 * Holds two return addresses, one for the platform and one for the shop. Both are read-only with
 * only getters, so values arrive through deserialization or reflection.
 */
package com.valrovex.topten.ui.me.bean;

/**
 * Platform and shop return addresses for a validation.
 */
public class AddressInfo {

    private PlatformAddress platformAddress;
    private ShopAddress shopAddress;

    public PlatformAddress getPlatformAddress() {
        return platformAddress;
    }

    public ShopAddress getShopAddress() {
        return shopAddress;
    }

    /**
     * A contact name and mobile plus an address split into province, city, region and a detailed
     * line; a full address needs all four parts together.
     */
    public static class PlatformAddress {

        private int id;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String region;
        private String detailed_address;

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

        public String getRegion() {
            return region;
        }

        public String getDetailed_address() {
            return detailed_address;
        }
    }

    /** The shop's return address, with the same fields as the platform's. */
    public static class ShopAddress extends PlatformAddress {
    }
}
