/*
 * A province record for the address picker: a fixed id and name plus a city list that is changed
 * in place.
 */
package com.example.pickers.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of the address picker, with its cities.
 */
public class Province {

    private String areaId;
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public Province(String areaId, String areaName) {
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
     * Returns the held list itself, which starts empty, so callers add cities by changing it.
     */
    public List<City> getCities() {
        return cities;
    }
}
