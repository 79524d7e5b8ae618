/*
 * Collects a written review, a rating tab and pictures for one ordered commodity, and works with
 * EvaluationCommoditiesPresenter to submit them. initView reads the id passed by start, gives the
 * presenter a three-column picture grid and selects the first tab. Submitting with non-empty text
 * calls presenter.selectImages. showStars opens the image picker, and the picked file paths come
 * back through onActivityResult to presenter.addImages. getOrderId and getContent expose the
 * selected tab and the trimmed text through the contract. showLoading posts refresh events and
 * leaves the screen.
 */
package com.valrovex.topten.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.order.contract.EvaluationCommoditiesContract;
import com.valrovex.topten.ui.order.model.EvaluationCommoditiesModel;
import com.valrovex.topten.ui.order.presenter.EvaluationCommoditiesPresenter;
import com.valrovex.topten.utils.AppStateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EvaluationCommoditiesActivity extends BaseActivity<EvaluationCommoditiesPresenter, EvaluationCommoditiesModel>
        implements View.OnTouchListener, CommonTitleBar.CommonTitleBarListener, EvaluationCommoditiesContract.EvaluationCommoditiesView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @BindView(R.id.et_commodity_review)
    EditText etCommodityReview;
    @BindView(R.id.rv_pictures)
    MyRecyclerView rvPictures;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.ll_chinese_commentary)
    LinearLayout llChineseCommentary;
    @BindView(R.id.ll_negative_comment)
    LinearLayout llNegativeComment;


    /**
     * Tab indexes are 0, 1 and 2, matching llPraise, llChineseCommentary and llNegativeComment in
     * selectTab.
     */
    public final int defaultTab = 0;
    private int selectedTab = defaultTab;
    /**
     * Stays -1 when the launching intent carries no id, because initView passes this field as the
     * default for getIntExtra.
     */
    private int commodityId=-1;

    /**
     * The id is stored under the same extra key that initView reads, so both keys must stay equal.
     */
    public static void start(Activity activity, int orderItemId) {
        Intent intent = new Intent(activity, EvaluationCommoditiesActivity.class);
        intent.putExtra("", orderItemId);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        commodityId = getIntent().getIntExtra("",commodityId);
        titlebar.setListener(this);
        rvPictures.setLayoutManager(new MyGridLayoutManager(context, 3));
        // The layout manager must be set before the presenter receives the grid.
        presenter.init(rvPictures, commodityId);
        initDefaultTab();
        initListeners();
    }

    private void initListeners() {
        etCommodityReview.setOnTouchListener(this);
    }

    private void initDefaultTab() {
        selectTab(defaultTab);
    }

    /**
     * Butter Knife routes all four ids here; the three tab views only change the selection, and
     * only the submit button leads on to the presenter.
     */
    @OnClick({R.id.view_praise, R.id.view_chinese_commentary, R.id.view_negative_comment, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_praise:
                selectTab(0);
                break;
            case R.id.view_chinese_commentary:
                selectTab(1);
                break;
            case R.id.view_negative_comment:
                selectTab(2);
                break;
            case R.id.btn_submit:
                // Whitespace-only text counts as empty, so a review of spaces is rejected with a
                // toast and nothing reaches the presenter.
                if (StringUtils.isEmpty(etCommodityReview.getText().toString().trim())) {
                    showToast("");
                    return;
                }
                presenter.selectImages();
                break;
        }
    }

    /**
     * Clears all three highlights first so that exactly one layout stays selected. An index
     * outside 0 to 2 still updates selectedTab but leaves nothing highlighted.
     */
    private void selectTab(int position) {
        selectedTab = position;
        llPraise.setSelected(false);
        llChineseCommentary.setSelected(false);
        llNegativeComment.setSelected(false);
        switch (position) {
            case 0:
                llPraise.setSelected(true);
                break;
            case 1:
                llChineseCommentary.setSelected(true);
                break;
            case 2:
                llNegativeComment.setSelected(true);
                break;
        }
    }

    /**
     * The stars value becomes the picker's selection limit. Request code 0 is the only code that
     * onActivityResult handles.
     */
    @Override
    public void showStars(int stars) {
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("selectLimit", stars);//选择个数
        startActivityForResult(intent, 0);
    }

    /**
     * Tells the order item list and the order details screen for commodityId to refresh before
     * closing this screen.
     */
    @Override
    public void showLoading() {
        AppStateUtils.postOrderItemEvent();
        AppStateUtils.postOrderDetailsEvent(0, commodityId);
        goBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with a non-null intent is read; any other result, including a
        // cancelled pick, adds no images.
        if (resultCode == 1004 && data != null) {

            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                if (requestCode == 0) {
                    //拿到图片
                    List<String> selectedImages = new ArrayList<>();
                    // Wraps each picked path in a File and reads it back with getPath, building
                    // the list of path strings that addImages takes.
                    for (int i = 0; i < images.size(); i++) {
                        File file = new File(images.get(i).path);
                        selectedImages.add(file.getPath());
                    }
                    presenter.addImages(selectedImages);
                }
            }
        }
    }

    /**
     * Lets the review box scroll its own text inside a scrolling parent.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ((v.getId() == R.id.et_commodity_review) && canScrollText(etCommodityReview)) {
            // While the text can scroll, the parent is told not to intercept, so a vertical drag
            // moves the text instead of the page. ACTION_UP hands interception back to the parent.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // Returning false lets the EditText still handle the touch itself, for focus, the cursor
        // and scrolling.
        return false;
    }

    /**
     * Visible height minus laid-out text height gives the scroll range. Example: height 300 with
     * 20 padding at top and bottom leaves 260. Text of 400 gives a range of 140, so at scrollY 0
     * the check 0 < 139 returns true. Text of 200 gives -60, and at scrollY 0 both tests fail, so
     * it returns false.
     */
    private boolean canScrollText(EditText editText) {
        int textViewHeight = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int textHeight = editText.getLayout().getHeight();
        int scrollY = editText.getScrollY();
        int scrollDutY = textHeight - textViewHeight;
        // A range of exactly zero means the text fits the box exactly, so there is nothing to
        // scroll.
        if (scrollDutY == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollDutY - 1;
    }

    @Override
    public void onTitleBarClick(View view, int action, String content) {
        //视图的动作
        if (action == 2) {
            // Only title bar action 2 closes the screen; every other action is ignored.
            goBack();
        }
    }

    /**
     * Returns the selected rating tab index, 0 to 2, and not an order id.
     */
    @Override
    public int getOrderId() {
        return selectedTab;
    }

    @Override
    public String getContent() {
        return etCommodityReview.getText().toString().trim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_commodities;
    }
}
