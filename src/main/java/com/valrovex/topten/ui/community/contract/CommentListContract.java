/*
 * Declares the view, model and abstract presenter for the paged comment list, linked through
 * BasePresenter's two type parameters. Model calls return rx Observables of BaseRespose, and the
 * view offers only refresh and input-clearing callbacks.
 */
package com.valrovex.topten.ui.community.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.CircleCommentPageBean;

public interface CommentListContract {
    interface CommentListView extends BaseView {
        void setRefreshing(boolean b);

        void startRefresh();

        void clearInput();
    }

    interface Model extends BaseModel {
        /**
         * Paged by pageIndex and pageSize, and wraps a whole CircleCommentPageBean, unlike the
         * detail contract's single ListBean.
         */
        rx.Observable<BaseRespose<CircleCommentPageBean>> fetchComments(String token, int id, int pageIndex, int pageSize);

        rx.Observable<BaseRespose> postComment(String token, int id, String replyId, String replyUser, String replyContent);

        rx.Observable<BaseRespose> likeComment(String token, int id);
    }

    abstract class CommentListBasePresenter extends BasePresenter<CommentListView, Model> {
        public abstract void sendReply(String content);

        public abstract void loadComments(boolean clearOld);

        public abstract void collectComment();

        public abstract void praiseComment();
    }
}
