/*
 * Holds a category's id, name and image read-only, plus a select flag that alone can be changed
 * afterwards.
 */
package com.valrovex.topten.bean;

/**
 * A goods or circle category.
 */
public class GoodsClasifyBean {

    private int id;
    private String name;
    private String img;
    /**
     * Defaults to false until setSelect is called.
     */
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
