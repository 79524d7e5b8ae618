/*
 * Declares the contract for the community home. The model fetches categories, circles by circle id
 * and recommendations by keyword as rx Observables of BaseRespose. The abstract presenter's three
 * load methods take no arguments, and the view adds nothing to BaseView.
 */
package com.valrovex.topten.ui.community.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.CirclePageBean;
import com.valrovex.topten.bean.CommunityRecommend;
import com.valrovex.topten.bean.GoodsClasifyBean;

import java.util.List;

public interface CommunityContract {
    interface CommunityView extends BaseView {
    }

    interface Model extends BaseModel {
        rx.Observable<BaseRespose<List<GoodsClasifyBean>>> fetchCategories();

        rx.Observable<BaseRespose<List<CirclePageBean.ListBean>>> fetchCircles(String circleId);

        rx.Observable<BaseRespose<CommunityRecommend>> fetchRecommend(String keyword);
    }

    abstract class CommunityBasePresenter extends BasePresenter<CommunityView, Model> {
        public abstract void loadCategories();

        public abstract void loadCircles();

        public abstract void loadRecommend();
    }
}
