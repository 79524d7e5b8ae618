package com.valrovex.topten.bean;

import java.io.Serializable;

/**
 * Paging fields shared by the page beans; subclasses add the list.
 */
public class BasePageBean implements Serializable {

    private boolean lastPage;

    public boolean isLastPage() {
        return lastPage;
    }
}
