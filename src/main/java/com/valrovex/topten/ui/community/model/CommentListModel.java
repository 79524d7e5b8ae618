/*
 * Supplies the comment-list contract with paged comment loading plus the same like and post calls,
 * each returned as an RxJava Observable. Every method gets the API service for Environment2's
 * primary type per call, forwards its arguments to one endpoint and applies RxSchedulers'
 * transformer. No state is kept between calls.
 */
package com.valrovex.topten.ui.community.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.CircleCommentPageBean;
import com.valrovex.topten.ui.community.contract.CommentListContract;

import rx.Observable;

public class CommentListModel implements CommentListContract.Model {
    @Override
    public Observable<BaseRespose<CircleCommentPageBean>> fetchComments(String sessionId, int id, int pageNumber, int pageSize) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getCommentPage(sessionId,id,pageNumber,pageSize)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> likeComment(String sessionId, int id) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .praiseComment(sessionId,id)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> postComment(String id, int circleId, String content, String name, String time) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .commentCircle(id,circleId,content,name,time)
                .compose(RxSchedulers.applySchedulers());
    }
}
