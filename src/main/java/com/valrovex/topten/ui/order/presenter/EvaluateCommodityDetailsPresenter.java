/*
 * Sets up the image grid of an order's shared-review detail screen and opens the full-screen photo
 * viewer when an image is tapped. init must run before anything else, because it creates the
 * adapter over the images list and only then attaches the click listener.
 */
package com.valrovex.topten.ui.order.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.CirclePageBean;
import com.valrovex.topten.ui.community.adapter.CommunityImageAdapter;
import com.valrovex.topten.ui.order.contract.EvaluateCommodityDetailsContract;
import com.valrovex.topten.ui.photo.PhotoViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * desc   : 我的订单-晒单详情
 */
public class EvaluateCommodityDetailsPresenter extends EvaluateCommodityDetailsContract.EvaluateCommodityDetailsPresenter {

    private CommunityImageAdapter imageAdapter;
    /**
     * The adapter is built over this list, so the grid shows whatever this list holds.
     */
    private List<CirclePageBean.ListBean.ImageBean> images = new ArrayList<>();

    public EvaluateCommodityDetailsPresenter() {
    }

    public void init(MyRecyclerView mRecyclerView) {
        imageAdapter = new CommunityImageAdapter(context, R.layout.adapter_community_image, images);
        mRecyclerView.setAdapter(imageAdapter);
        onInitDone();
        setListener();
    }

    private void onInitDone() {

    }

    private void setListener() {
        // The listener needs imageAdapter, so it is attached only after init has created it.
        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The viewer gets a one-element list and start index 0. The tapped position is not
                // used.
                PhotoViewActivity.start((Activity) context, Arrays.asList("http://img4.duitang.com/uploads/item/201406/30/20140630092929_jaGfr.thumb.700_0.jpeg"), 0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled by this listener.
                return false;
            }
        });
    }
}
