package com.valrovex.topten.dialog;

/**
 * 按钮点击监听
 */
public interface ButtonClickListener extends DismissCallback {

    /**
     * 单击左按钮
     *
     * @param dialogIndex
     */
    void onLeftClick(int dialogIndex);

    /**
     * 点击右按钮
     *
     * @param dialogIndex
     */
    void onRightClick(int dialogIndex);
}
