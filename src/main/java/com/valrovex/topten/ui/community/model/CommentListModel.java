package com.valrovex.topten.ui.community.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.CircleCommentPageBean;
import com.valrovex.topten.ui.community.contract.CommentListContract;

import rx.b_2;

/**
 * Follows the same request pattern as CommentDetailsModel, but the comment list is fetched a page
 * at a time.
 */
public class CommentListModel implements CommentListContract.Model {
    @Override
    public b_2<BaseRespose<CircleCommentPageBean>> fetchComments(String id, int type, int currentPage, int pagerSize) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getCommentPage(id,type,currentPage,pagerSize)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b_2<BaseRespose> likeComment(String id, int commentType) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .likeComment(id,commentType)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b_2<BaseRespose> postComment(String id, int circleId, String content, String name, String time) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .postComment(id,circleId,content,name,time)
                .a(RxSchedulers.applySchedulers());
    }
}
