package com.valrovex.topten.bean;

/**
 * An image of the multi-image grid with its id, original size and address.
 */
public class SpringGardenImage {

    private int id;
    private int width;
    private int height;
    private String url;

    public SpringGardenImage(int id, int width, int height, String url) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }
}
