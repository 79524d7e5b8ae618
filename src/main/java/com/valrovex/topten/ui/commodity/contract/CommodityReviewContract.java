package com.valrovex.topten.ui.commodity.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.GoodsGoodsCommentBean;

import rx.Observable;

/**
 * Contract for the paged review list. loadType appears in the request and in both showReviews and
 * showEmpty, so the view can tell which filter a result belongs to.
 */
public interface CommodityReviewContract {
    interface CommodityReviewView extends BaseView {

        void showReviews(int total, int doneCount, int index, int loadType);

        void showEmpty(int loadType);

        void setRefreshing(boolean refreshing);

        void hideLoading();
    }

    abstract class CommodityReviewPresenter extends BasePresenter<CommodityReviewView, Model> {
        public abstract void loadNextPage();

        public abstract void loadReviews(boolean isMore);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<GoodsGoodsCommentBean>> requestReviews(String goodsId, int index, int loadType, int type, int userId);
    }

}
