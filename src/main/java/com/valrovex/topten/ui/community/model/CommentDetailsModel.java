package com.valrovex.topten.ui.community.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.CircleCommentPageBean;
import com.valrovex.topten.ui.community.contract.CommentDetailsContract;

import rx.b_2;

/**
 * Builds comment-detail requests. Each method looks up its service through
 * Environment2.getPrimaryType() on every call, so a change of that value applies from the next
 * request on.
 */
public class CommentDetailsModel implements CommentDetailsContract.Model {
    @Override
    public b_2<BaseRespose<CircleCommentPageBean.ListBean>> fetchComments(String id, int types) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getCircleComment(id,types)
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
