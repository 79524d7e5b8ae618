package com.valrovex.topten.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Image addresses handed to the photo viewer.
 */
public class PhotoUriBean implements Serializable {

    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
