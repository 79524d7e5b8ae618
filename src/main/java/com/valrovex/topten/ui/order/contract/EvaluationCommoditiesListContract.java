/*
 * Declares the roles for the evaluation list screen: an empty model, a view that shows loading and
 * a refreshing state, and a presenter that switches refreshing on or off.
 */
package com.valrovex.topten.ui.order.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

public interface EvaluationCommoditiesListContract {
    interface Model extends BaseModel {

    }

    interface EvaluationCommoditiesListView extends BaseView {
        void showLoading();

        void showRefreshing(boolean isRefreshing);
    }

    abstract class EvaluationCommoditiesListPresenter extends BasePresenter<EvaluationCommoditiesListView, Model> {
        public abstract void setRefreshing(boolean refreshing);
    }
}
