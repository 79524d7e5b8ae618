/*
 * Full-screen image viewer. start() packs a copy of the URL list into a PhotoUriBean extra
 * together with the starting index, and initView unpacks both and fills the PhotoViewPager through
 * MyImageAdapter. A "current/total" counter in the title bar is set on open and again on every
 * page change. Tapping an image closes the screen through MyImageAdapter, and title bar keyCode 2
 * closes it through goBack().
 */
package com.valrovex.topten.ui.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.PhotoUriBean;
import com.valrovex.topten.widget.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击ImageView 打开显示图片
 */
public class PhotoViewActivity extends BaseActivity implements CommonTitleBar.CommonTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.photoViewPager)
    PhotoViewPager photoViewPager;
    @BindView(R.id.top_view)
    View topView;
    private MyImageAdapter adapter; // 内部ViewPager适配器
    private List<String> imageList; // 显示的数据
    private TextView centerText;

    /**
     * Zero-based index of the image on screen, seeded from the currentPosition extra.
     */
    private int currentIndex;

    /**
     * The list is copied into a PhotoUriBean and sent as a Serializable extra. The viewer opens at
     * currentPosition.
     */
    public static void start(Activity activity, List<String> list, int currentPosition) {
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        Bundle bundle = new Bundle();

        PhotoUriBean dataBean = new PhotoUriBean();
        List<String> uriList = new ArrayList<>();
        for (String url : list) {
            uriList.add(url);
        }
        dataBean.setList(uriList);
        bundle.putSerializable("dataBean",dataBean);

        intent.putExtras(bundle);
        intent.putExtra("currentPosition", currentPosition);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // topView is given to the base class's immersionBar as its status bar view before init().
        immersionBar.statusBarView(topView).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        titlebar.setBackgroundColor(ContextCompat.getColor(context,R.color.alpha_75_black));
        centerText = titlebar.getCenterTextView();
        Intent intent = getIntent();
        // Expects to be opened through start(). currentPosition falls back to 0, but dataBean must
        // be present for getList() to succeed.
        currentIndex = intent.getIntExtra("currentPosition", 0);
        PhotoUriBean dataBean = (PhotoUriBean) intent.getSerializableExtra("dataBean");
        imageList = dataBean.getList();

        adapter = new MyImageAdapter(imageList, this);
        photoViewPager.setAdapter(adapter);
        // false jumps straight to the page without a scroll animation.
        photoViewPager.setCurrentItem(currentIndex, false);

        // Set by hand because the page listener is added afterwards and so misses this first
        // selection. Example: index 2 of 5 images shows "3/5".
        centerText.setText((currentIndex + 1) + "/" + imageList.size());

        photoViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentIndex = position;
                centerText.setText((currentIndex + 1) + "/" + imageList.size());
            }
        });

    }


    @Override
    public void onTitleBarClick(View v, int keyCode, String text) {
        // Only keyCode 2 goes back; any other title bar click is ignored.
        if (keyCode == 2) {
            goBack();
        }
    }


    /**
     * Left empty because this screen uses no presenter.
     */
    @Override
    public void initPresenter() {

    }
}
