/*
 * Shows each image of a community post as a thumbnail and opens a photo viewer when it is tapped.
 * The tap handler passes a list holding only the tapped image's full URL, with start index 0, so
 * the viewer gets that image rather than the whole set.
 */
package com.valrovex.topten.ui.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.CirclePageBean;
import com.valrovex.topten.ui.photo.PhotoViewActivity;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.Arrays;
import java.util.List;

public class CommunityImageAdapter extends CommonAdapter<CirclePageBean.ListBean.ImageBean> {

    public CommunityImageAdapter(Context context, int layoutId, List<CirclePageBean.ListBean.ImageBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final CirclePageBean.ListBean.ImageBean image, int position) {
        Glide.with(mContext)
                .load(AppStateUtils.getFullImageUrl(image.getImage()))
                .placeholder(R.mipmap.zwp02)
                .into((ImageView) holder.getView(R.id.iv_image));
        holder.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts mContext to Activity, so the adapter must be created with an Activity
                // context.
                PhotoViewActivity.start((Activity) mContext, Arrays.asList(AppStateUtils.getFullImageUrl(image.getImage())), 0);
            }
        });

    }
}
