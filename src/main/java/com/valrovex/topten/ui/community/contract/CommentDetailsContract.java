/*
 * Declares the three-part contract for the comment detail screen: a view the presenter calls back
 * into, a model whose calls each return an rx Observable of a BaseRespose, and an abstract
 * presenter typed on both through BasePresenter. A concrete presenter turns the view's user
 * actions into model calls and reports results through the view's toast, message, refresh, praise
 * and input callbacks.
 */
package com.valrovex.topten.ui.community.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.CircleCommentPageBean;

public interface CommentDetailsContract {
    /**
     * The view supplies the comment and user ids through getCommentId and getUserId. It does not pass
     * them as parameters.
     */
    interface CommentDetailsView extends BaseView {
        void showToast(String text);
        void onCommentPosted();

        void setRefreshing(boolean b);

        void showMessage(String message);

        void togglePraise();

        void clearInput();

        int getUserId();

        int getCommentId();
    }

    interface Model extends BaseModel {
        /**
         * Returns one ListBean rather than a page, and takes no page index or size.
         */
        rx.Observable<BaseRespose<CircleCommentPageBean.ListBean>> fetchComments(String token, int id);

        rx.Observable<BaseRespose> postComment(String token, int id, String replyId, String replyUser, String replyContent);

        rx.Observable<BaseRespose> likeComment(String token, int id);
    }

    abstract class CommentDetailsBasePresenter extends BasePresenter<CommentDetailsView, Model> {
        public abstract void sendComment(String content);

        public abstract void loadComments(boolean clearOld);

        public abstract void collectComment();

        public abstract void praiseComment();

        public abstract void replyComment();
    }
}
