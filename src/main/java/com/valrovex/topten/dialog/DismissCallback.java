package com.valrovex.topten.dialog;

/**
 * 对话框消失回调
 */
public interface DismissCallback {

    /**
     * 对话框消失
     *
     * @param dialogIndex
     */
    void onDismiss(int dialogIndex);
}
