/*
 * Pages through a list of image URLs for the full-screen viewer, with one PhotoView per page
 * loaded by Glide. Pages are created in instantiateItem and removed in destroyItem. Tapping any
 * page finishes the hosting activity.
 */
package com.valrovex.topten.ui.photo;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class MyImageAdapter extends PagerAdapter {

    public static final String TAG = "MyImageAdapter";

    private List<String> images; // 要显示的图片列表

    private Activity activity;

    public MyImageAdapter(List<String> images, Activity activity) {
        this.images = images;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself as the page key, so an identity check is
        // enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        String url = images.get(position);
        PhotoView photoView = new PhotoView(activity);
        Glide.with(activity)
                .load(url)
                .into(photoView);
        // PagerAdapter requires instantiateItem to add its own view to the container before
        // returning it.
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG,"onClick----------");
                activity.finish();
            }
        });

        return  photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and re-create every page on notifyDataSetChanged
        // instead of keeping the existing ones.
        return POSITION_NONE;
    }

}
