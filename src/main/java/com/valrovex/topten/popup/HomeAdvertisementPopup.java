/*
 * Shows a centered dialog whose banner pages through a list of image URLs, loading each page with
 * Glide, and reports taps by page index. The list and the click callback come in through the
 * two-argument constructor or through setAdvList and setListener, and they must be set before
 * onCreate, because initAdapter reads advList only there. onCreate binds the views, feeds the list
 * through setBannerData into the banner, then attaches BannerClickListener, which forwards the
 * tapped position to the callback. The close view dismisses the dialog.
 */
package com.valrovex.topten.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.valrovex.topten.R;

import java.util.ArrayList;
import java.util.List;

public class HomeAdvertisementPopup extends CenterPopupView {

    private BGABanner bannerView;
    /**
     * Holds the URLs handed to the banner; it is cleared and rebuilt from the input on each
     * setBannerData call.
     */
    private List<String> bannerItems = new ArrayList<>();
    private List<String> bannerTitles =  new ArrayList<>();
    private BannerImageLoader bannerAdapter;
    /**
     * Copy of the last list shown; BannerClickListener forwards taps only while this has entries.
     */
    private List<String> advData = new ArrayList<>();
    private OnBannerItemClickListener listener;//点击事件回调
    private List<String> advList = new ArrayList<>();

    public HomeAdvertisementPopup(@NonNull Context context){
        super(context);
    }

    public HomeAdvertisementPopup(@NonNull Context context, List<String> advList, OnBannerItemClickListener listener){
        super(context);
        setAdvList(advList);
        setListener(listener);
    }


    @Override
    protected void onCreate(){
        super.onCreate();
        initViews();
        initAdapter();
        initListeners();
    }

    private void initViews(){
        bannerView = (BGABanner)findViewById(R.id.banner);

        findViewById(R.id.view_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initAdapter(){
        bannerAdapter = new BannerImageLoader();
        // A null or empty list skips setBannerData entirely, so the banner gets no data and no
        // auto-play setting.
        if(advList != null && advList.size() > 0){
            setBannerData(advList);
            bannerView.setAutoPlayAble(advList.size() > 1);
        }
    }

    private void initListeners(){
        bannerView.setDelegate(new BannerClickListener());
    }

    /**
     * Both lists are cleared before refilling, so a repeat call replaces the pages instead of
     * appending. For example, three URLs give three pages with auto-play on, while one URL gives a
     * single page that does not rotate.
     */
    private void setBannerData(List<String> banners){
        // Without the banner view there is nothing to fill, so the dialog closes instead.
        if(bannerView == null){
            dismiss();
            return;
        }
        advData.clear();
        bannerItems.clear();
        advData.addAll(banners);
        for(int i = 0; i < banners.size(); i++){
            bannerItems.add(banners.get(i));
        }
        bannerView.setData(bannerItems, bannerTitles);
        if(bannerAdapter == null){
            bannerAdapter = new BannerImageLoader();
        }
        bannerView.setAdapter(bannerAdapter);
        bannerView.setAutoPlayAble(bannerItems.size() > 1 ? true : false);
    }

    class BannerClickListener implements BGABanner.Delegate {

        /**
         * position is the page index, which matches the index in the list passed in, so the caller
         * can look up the tapped entry there.
         */
        @Override
        public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
            if(advData != null && advData.size() > 0){
                if(listener != null){
                    listener.onItemClick(position);
                }
            }
        }
    }


    //轮播图加载器
    class BannerImageLoader implements BGABanner.Adapter<ImageView, String> {

        /**
         * FIT_XY stretches each image to fill the page whatever its aspect ratio; the placeholder
         * shows until Glide finishes loading model, the URL string.
         */
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext()).load(model)
                    .placeholder(R.mipmap.zwp04).into(itemView);
        }
    }

    public void setListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void setAdvList(List<String> advList){
        this.advList = advList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_advertisement_popup;
    }

    public interface OnBannerItemClickListener{
        void onItemClick(int position);
    }
}
