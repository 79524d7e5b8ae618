/*
 * Groups the view, model and presenter types for one refreshable screen, so that a presenter
 * subclass is typed to this view and model through BasePresenter's generic parameters.
 */
package com.valrovex.topten.ui.test.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

public interface OneContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条,和显示文字消息
    interface OneContractView extends BaseView {
        /**
         * isDownRefresh is true for a pull-down refresh and false for a load-more, and OneFragment
         * uses it to pick which spinner to stop.
         */
        void requestData(boolean isDownRefresh);

        /**
         * 活动或碎片刷新、加载完成停止刷新和加载
         */
        void stopRefreshing();
    }

    interface Model extends BaseModel {//这里暂时用不到Model
    }

    abstract class OneContractPresenter extends BasePresenter<OneContractView, Model> {
        public abstract void requestData(boolean isDownRefresh);
    }
}
