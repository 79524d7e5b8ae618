/*
 * Declares empty view, model and presenter types for the language-switching screen, so that a
 * presenter subclass is typed to this view and model through BasePresenter's generic parameters.
 */
package com.valrovex.topten.ui.test.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

public interface SwitchLanguageContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条,和显示文字消息
    interface SwitchLanguageContractView extends BaseView {
    }

    interface Model extends BaseModel {//这里暂时用不到Model
    }

    abstract class SwitchLanguageContractPresenter extends BasePresenter<SwitchLanguageContractView, Model> {
    }
}
