package com.valrovex.topten.dialog;

/**
 * 普通对话框
 */
public interface DialogController {

    /**
     * 创建视图
     */
    void initView();

    /**
     * 初始化dialog
     */
    void initDialog();

    /**
     * 预加载对话框
     */
    void preload();

    /**
     * 显示内容对话框
     *
     * @param dialogType
     * @param dismissCallback
     * @param dialogIndex
     */
    void showContent(int dialogType, DismissCallback dismissCallback, int dialogIndex);


    /**
     * 显示按钮对话框
     *
     * @param dialogType
     * @param callback
     * @param title
     * @param leftText
     * @param rightText
     * @param dialogIndex
     */
    void showButtons(int dialogType, ButtonClickListener callback,
                     String title, String leftText,
                     String rightText, int dialogIndex);

    /**
     * 对话框消失
     */
    void dismiss();
}
