package com.example.pickers.entity;

/**
 * A district (county) of the address picker, the third level below province and city.
 */
public class District {

    private String areaId;
    private String areaName;

    public District(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
