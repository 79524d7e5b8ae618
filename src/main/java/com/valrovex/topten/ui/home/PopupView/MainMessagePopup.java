/*
 * Shows a centered XPopup dialog with a rounded image carousel of notice items. It reports the
 * chosen item, or a cancel, to a registered listener. The caller fills the public videos list and
 * registers a listener before the popup is created. onCreate then binds views through ButterKnife,
 * rounds and sizes the banner, and copies each item's image URL into the banner in list order.
 * Because images keep the order of videos, the banner's current page index also indexes videos
 * when the confirm button is pressed.
 */
package com.valrovex.topten.ui.home.PopupView;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.main.bean.NoticeData;

import java.util.ArrayList;
import java.util.List;

public class MainMessagePopup extends CenterPopupView {
    /**
     * Callback pair for the two buttons; onConfirm receives the item on the banner's current page.
     */
    public interface MainMessageToggleListener {
        void onConfirm(NoticeData.NoticeItem noticeData);

        void onCancel();
    }

    private MainMessageToggleListener listener;

    /**
     * Confirm reports to the listener first and then dismisses; cancel dismisses first and then
     * reports.
     */
    @OnClick({R.id.sure_btn, R.id.cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                listener.onConfirm(videos.get(banner.getCurrentItem()));
                dismiss();
                break;
            case R.id.cancel_btn:
                dismiss();
                listener.onCancel();
                break;
        }
    }

    /**
     * A null argument is ignored, so any earlier listener stays registered.
     */
    public void setToggleClickListener(MainMessageToggleListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.main_message;
    }

    /**
     * Must be set to a non-null list before onCreate() runs, because setBannerData() reads it there.
     */
    public ArrayList<NoticeData.NoticeItem> videos;
    /**
     * Starts as the first entry and is replaced by videos.get(position) on every adapter bind,
     * neighbouring pages included, so 查看 reads the banner's current item instead.
     */
    private NoticeData.NoticeItem selectedItem;
    @BindView(R.id.banner)
    BGABanner banner;
    private MainMessageBannerAdapter adapter;
    private List<String> bannerImages = new ArrayList<>();
    private List<String> bannerTips = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    private Context context;

    public MainMessagePopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The API 21 requirement comes from setBannerOutlineProvider, which uses view outlines and
     * outline clipping.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        setBannerOutlineProvider();
        setBannerData();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setBannerOutlineProvider() {
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds all four corners with a radius of 50 pixels, reading the view's size each
                // time the outline is queried.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 50);
            }
        });

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Height is 86% of the window width, truncated, then scaled by 3/4 with the division done
        // first: for a 1080-pixel window, 1080 × 0.86 = 928.8 → 928, 928 / 4 = 232, 232 × 3 = 696.
        // The cast assumes the banner's parent is a LinearLayout, otherwise it throws
        // ClassCastException.
        layoutParams.height = (int) (XPopupUtils.getWindowWidth(getContext()) * 0.86F) / 4 * 3;
        banner.setLayoutParams(layoutParams);
        // Without clipping, the outline would only shape shadows and the image corners would stay
        // square.
        banner.setClipToOutline(true);
    }

    private void setBannerData() {
        List<String> images = new ArrayList<>();
        // An empty list leaves selectedItem null and gives the banner no pages.
        if (videos.size() > 0) {
            selectedItem = videos.get(0);
        }
        for (int i = 0; i < videos.size(); i++) {
            // Entry i of images comes from entry i of videos, which keeps banner positions and
            // list indices aligned.
            images.add((String) videos.get(i).getVideoImg());
        }
        setBannerData(images);
    }

    /**
     * Binds one banner page; position indexes videos, so the banner data and videos must share
     * order and length.
     */
    class MainMessageBannerAdapter implements BGABanner.Adapter<ImageView, String> {

        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            System.out.println("position:" + position);
            selectedItem = videos.get(position);
            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide shows the placeholder until the URL loads, and FIT_XY stretches the picture to
            // fill the page without keeping its aspect ratio.
            Glide.with(context).load(model).placeholder(R.mipmap.zwp04).into(itemView);
        }
    }

    /**
     * Replaces the stored lists rather than appending to them, then pushes them to the banner.
     */
    public void setBannerData(List<String> images) {
        imageUrls.clear();
        bannerImages.clear();
        imageUrls.addAll(images);
        for (int i = 0; i < images.size(); i++) {
            bannerImages.add(images.get(i));
        }
        setImageBannerIndicator();
    }

    private void setImageBannerIndicator() {
        // bannerTips is not filled anywhere here, so the banner gets an empty tip list beside the
        // image URLs.
        banner.setData(bannerImages, bannerTips);
        // The adapter is created once and reused on later calls.
        if (adapter == null) {
            adapter = new MainMessageBannerAdapter();
        }
        banner.setAdapter(adapter);

    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected com.lxj.xpopup.animator.PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }
}
