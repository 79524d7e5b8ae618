package com.valrovex.topten.bean;

/**
 * Paging fields shared by the page beans; subclasses add the list.
 */
public class BasePageBean {

    private boolean lastPage;

    public boolean isLastPage() {
        return lastPage;
    }
}
