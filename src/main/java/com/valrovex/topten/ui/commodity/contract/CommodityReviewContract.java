/*
 * Splits the review screen into three roles: a view that shows per-type counts, switches tabs and
 * drives the refresh indicator, a presenter that loads a first page or the next page, and a model
 * that returns one page of comments as an Observable.
 */
package com.valrovex.topten.ui.commodity.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.GoodsGoodsCommentBean;

import rx.Observable;

/**
 * Contract for the paged review list.
 */
public interface CommodityReviewContract {
    interface CommodityReviewView extends BaseView {

        void showReviews(int praiseNumber, int chineseNumber, int negativeNumber, int showNumber);

        void selectTab(int type);

        void setRefreshing(boolean refreshing);

        void startRefresh();
    }

    abstract class CommodityReviewPresenter extends BasePresenter<CommodityReviewView, Model> {
        public abstract void loadNextPage();

        public abstract void loadReviews(boolean isMore);
    }

    interface Model extends BaseModel {
        /**
         * Page number, page size, goods id and review type together select one page of comments.
         */
        Observable<BaseRespose<GoodsGoodsCommentBean>> requestReviews(String sessionId, int pageNumber, int pageSize, int goodsId, int type);
    }

}
