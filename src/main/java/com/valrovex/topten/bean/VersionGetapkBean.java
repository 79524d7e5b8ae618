/*
 * Read-only version answer; data may be null, so check it before reading the release fields.
 */
package com.valrovex.topten.bean;

/**
 * Result of the version check: code, and the newest release in data.
 */
public class VersionGetapkBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * version is a String, so comparing releases as text misorders them: "1.10" sorts before
         * "1.9"; numeric parts must be compared.
         */
        private String version;
        private String des;
        private String url;
        /**
         * compulsoryStatus is an int code that reads 0 when absent.
         */
        private int compulsoryStatus;

        public String getVersion() {
            return version;
        }

        public String getDes() {
            return des;
        }

        public String getUrl() {
            return url;
        }

        public int getCompulsoryStatus() {
            return compulsoryStatus;
        }
    }
}
