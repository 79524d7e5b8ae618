/*
 * Declares the contract for one community tab page, as used by CommunityItemFragment. The fragment
 * forwards pull-to-refresh as refreshItems(true) and load-more as refreshItems(false). The
 * presenter reports back through setRefreshing, where true ends a refresh and false ends a
 * load-more.
 */
package com.valrovex.topten.ui.community.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.CirclePageBean;
import com.valrovex.topten.bean.CommunityBean;

import java.util.List;

public interface CommunityItemContract {
    interface CommunityItemView extends BaseView {
        /**
         * Lets the presenter start the refresh itself; the fragment ignores the call while its
         * layout is unbound.
         */
        void startRefresh();
        void setRefreshing(boolean isRefresh);
    }

    interface Model extends BaseModel {
        /**
         * Paging is by pageNumber and pageSize.
         */
        rx.Observable<BaseRespose<CommunityBean>> fetchCommunity(String sessionId, int pageNumber, int pageSize, int labelId);

        rx.Observable<BaseRespose<List<CirclePageBean.ListBean>>> fetchItems(String circleId);

        /**
         * Both take the id as an int, while fetchItems takes a String.
         */
        rx.Observable<BaseRespose> praiseCircle(String token, int circleId);

        rx.Observable<BaseRespose> collectShop(String token, int shopId);
    }

    abstract class CommunityItemBasePresenter extends BasePresenter<CommunityItemView, Model> {
        public abstract void collectShop(int shopId);

        public abstract void loadBanner();

        public abstract void loadMore();

        public abstract void praiseCircle(int id);

        public abstract void refreshItems(boolean b);
    }
}
