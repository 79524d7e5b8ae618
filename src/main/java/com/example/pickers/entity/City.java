/*
 * A city record for the address picker: a fixed id and name plus a district list that is changed
 * in place.
 */
package com.example.pickers.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of the address picker, with its districts.
 */
public class City {

    private String areaId;
    private String areaName;
    private List<District> districts = new ArrayList<>();

    public City(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * Returns the held list itself, which starts empty and is never null, so districts are added
     * by changing it.
     */
    public List<District> getDistricts() {
        return districts;
    }
}
