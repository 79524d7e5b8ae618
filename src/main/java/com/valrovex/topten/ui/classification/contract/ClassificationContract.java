package com.valrovex.topten.ui.classification.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.GoodsClasifyBean;

import java.util.List;

/**
 * MVP contract for the category screen. The fragment passes in the view and model through attach.
 */
public interface ClassificationContract {

    interface ClassificationView extends BaseView {
    }

    abstract class ClassificationPresenter extends BasePresenter<ClassificationView, Model> {
        public abstract void reload();

        public abstract void requestClassify(String catId);

        public abstract void requestSubClassify(String catId);
    }

    interface Model extends BaseModel {

        /**
         * Each query takes both a first-level and a second-level label id as Strings.
         */
        rx.Observable<BaseRespose<List<GoodsClasifyBean>>> requestGoodsClassify(String oneLabelId, String twoLabelId);

    }

}
