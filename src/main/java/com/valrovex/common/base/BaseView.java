package com.valrovex.common.base;

/**
 * What every contract view offers its presenter: a short message to the user.
 */
public interface BaseView {
    void showMessage(String message);

    void showMessage(int messageRes);
}
