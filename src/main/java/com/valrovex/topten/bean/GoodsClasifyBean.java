package com.valrovex.topten.bean;

import java.io.Serializable;

/**
 * A goods or circle category.
 */
public class GoodsClasifyBean implements Serializable {

    private int id;
    private String name;
    private String img;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
