/*
 * Holds a named group and its category items as a plain mutable holder with no checks, so a bean
 * that was never filled returns null for both the name and the list.
 */
package com.valrovex.topten.ui.home.bean;

import java.util.List;

/**
 * A titled group of category items.
 */
public class CategoryBean {

    private String name;
    private List<CategoryItem> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CategoryItem> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getItems.
     */
    public void setItems(List<CategoryItem> items) {
        this.items = items;
    }

    /**
     * One entry of the group: a title and a subtitle, both plain strings that may be null when
     * unset.
     */
    public static class CategoryItem {

        private String title;
        private String subtitle;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
