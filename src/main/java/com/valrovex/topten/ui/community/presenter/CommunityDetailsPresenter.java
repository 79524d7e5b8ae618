/*
 * Backs a circle's detail page. setPosition stores the circle id in position and must come before
 * loadDetails, which fetches the CircleViewBean, keeps it through setCircleView and tells the view
 * to show the praise state. Collect, praise and playback each send one request with the session
 * id; collect and praise show the server's desc and notify the view on success. The two inner
 * classes load banner images with Glide and open a tapped photo in PhotoViewActivity.
 */
package com.valrovex.topten.ui.community.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.AdvAdvListBean;
import com.valrovex.topten.bean.CircleViewBean;
import com.valrovex.topten.ui.community.contract.CommunityDetailsContract;
import com.valrovex.topten.ui.photo.PhotoViewActivity;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommunityDetailsPresenter extends CommunityDetailsContract.CommunityDetailsBasePresenter {
    private BannerImageLoader bannerImageLoader;

    private List<String> imageUrls = new ArrayList<>();
    private List<String> thumbUrls = new ArrayList<>();
    private List<String> photoUrls = new ArrayList<>();
    /**
     * -1 until setPosition; loadDetails returns early while it is, and praiseCircle sends it as
     * the id.
     */
    private int position = -1;

    private List<AdvAdvListBean> advList = new ArrayList<>();
    /**
     * Null until loadDetails succeeds, so getCircleView returns null before then.
     */
    private CircleViewBean circleView = null;

    public void setPosition(int position) {
        this.position = position;
        initBanner();
    }

    @Override
    public void loadDetails() {
        if(position == -1) {
            return;
        }
        rxManager.add(model.fetchDetails(AppStateUtils.getSessionId(),position)
                .subscribe(new ResultCallback<CircleViewBean>(context,false) {
                    @Override
                    protected void onSuccess(BaseRespose<CircleViewBean> respose) {
                        super.onSuccess(respose);
                        if(respose.success()){
                            setCircleView(respose.data);
                            // Only a successful response updates circleView and the praise
                            // display; a failure changes nothing here.
                            view.showPraise();
                        }
                    }
                })
        );
    }

    @Override
    public void collectCircle(int circleId) {
        // No request is sent while AppStateUtils.getSessionId() is empty.
        if(StringUtils.isEmpty(AppStateUtils.getSessionId())){
            return;
        }

        rxManager.add(model.collectCircle(AppStateUtils.getSessionId(),circleId)
                .subscribe(new ResultCallback(context,true) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                        view.showMessage(respose.desc);
                        if(respose.success()){
                            view.onCollected();
                        }
                    }
                })
        );
    }

    @Override
    public void praiseCircle() {
        // Unlike collectCircle there is no session check, and the id sent is position from
        // setPosition rather than an argument.
        rxManager.add(model.praiseCircle(AppStateUtils.getSessionId(),position)
                .subscribe(new ResultCallback(context,true) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                        view.showMessage(respose.desc);
                        if(respose.success()){
                            view.onPraised();
                        }
                    }
                })
        );

    }

    @Override
    public void playbackCircle(int circleId) {
        // Beyond the base ResultCallback handling, nothing reacts to the result.
        rxManager.add(model.playbackCircle(AppStateUtils.getSessionId(),circleId)
                .subscribe(new ResultCallback(context,true) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                    }
                })
        );
    }

    /**
     * Keeps the caller's list reference as given rather than copying it.
     */
    public void setAdvList(List<AdvAdvListBean> advList) {
        this.advList = advList;
    }

    public void setCircleView(CircleViewBean circleView) {
        this.circleView = circleView;
    }

    public CircleViewBean getCircleView() {
        return circleView;
    }

    private void initBanner() {
    }

    class BannerImageLoader implements BGABanner.Adapter<ImageView, String> {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            // FIT_XY stretches each image to fill the item view, ignoring its aspect ratio, and
            // the placeholder shows until Glide finishes loading.
            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(model).placeholder(R.mipmap.zwp04).into(itemView);
        }
    }

    class BannerClickListener implements BGABanner.Delegate {
        @Override
        public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
            // The tapped banner position indexes photoUrls, so that list must line up with the
            // banner items; the check covers only a null or empty list.
            if(photoUrls != null && photoUrls.size() > 0) {
                // Opens a one-photo list holding just the tapped URL, so the viewer starts at
                // index 0.
                PhotoViewActivity.start((Activity)context, Arrays.asList(photoUrls.get(position)), 0);
            }
        }
    }

}
