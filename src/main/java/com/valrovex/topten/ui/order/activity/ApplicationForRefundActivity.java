/*
 * Shows a refund application screen for one order product and hands the work to
 * ApplicationForRefundPresenter. start packs the ids, the product bean and the product's name and
 * type into the Intent, and initView reads them back. initView then gives the three recycler views
 * their grid layouts and passes them with both ids to presenter.init, before fillViews asks the
 * presenter for the price. The presenter calls back through the view contract to show the amount,
 * open the image picker, read the trimmed reason and report success. Picked images return through
 * onActivityResult to presenter.addImages.
 */
package com.valrovex.topten.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.ui.order.presenter.ApplicationForRefundPresenter;
import com.valrovex.topten.ui.order.contract.ApplicationForRefundContract;
import com.valrovex.topten.ui.order.model.ApplicationForRefundModel;
import com.valrovex.topten.utils.AppStateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//申请退款
public class ApplicationForRefundActivity extends BaseActivity<ApplicationForRefundPresenter,ApplicationForRefundModel> implements View.OnTouchListener ,CommonTitleBar.CommonTitleBarListener,ApplicationForRefundContract.ApplicationForRefundView {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.rv_reasons_for_refunds)
    MyRecyclerView rvReasonsForRefunds;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_reasons_for_refunds)
    EditText etReasonsForRefunds;
    @BindView(R.id.rv_pictures)
    MyRecyclerView rvPictures;
    public final int mode = 0;
    private String productName;
    private String productType;
    /**
     * Serialized product bean taken from the Intent; when it is null, fillViews requests no price.
     */
    private OrderPageUserBean.ListBean.OrderProductBean orderProduct;
    /**
     * Both ids start at -1, and initView passes the current field as the getIntExtra default, so a
     * missing extra leaves -1 in place.
     */
    private int orderId = -1;
    private int extraId = -1;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }
    /**
     * The id argument is stored as ORDER_ID and ends up in orderId, while the orderId argument
     * goes under a second key and is read back into extraId, so callers must pass them in that
     * order.
     */
    public static void start(Activity activity, int id, int orderId, OrderPageUserBean.ListBean.OrderProductBean bean, String productName, String productType) {
        Intent intent = new Intent(activity, ApplicationForRefundActivity.class);
        intent.putExtra("ORDER_ID", id);
        intent.putExtra("", orderId);
        intent.putExtra("BEAN", bean);
        intent.putExtra("NAME", productName);
        intent.putExtra("TYPE", productType);
        activity.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_for_refund;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this,model);
    }

    @Override
    public void initView() {
        productName = getIntent().getStringExtra("NAME");
        productType = getIntent().getStringExtra("TYPE");
        orderId = getIntent().getIntExtra("ORDER_ID",orderId);
        extraId = getIntent().getIntExtra("",extraId);
        orderProduct = (OrderPageUserBean.ListBean.OrderProductBean) getIntent().getSerializableExtra("BEAN");


        titlebar.setListener(this);
        recyclerView.setLayoutManager(new MyGridLayoutManager(context,1));
        rvReasonsForRefunds.setLayoutManager(new MyGridLayoutManager(context,1));
        rvPictures.setLayoutManager(new MyGridLayoutManager(context,3));
        // The presenter receives the lists and both ids here, before fillViews calls
        // presenter.resetPrice.
        presenter.init(recyclerView,rvReasonsForRefunds,rvPictures,orderId,extraId);
        fillViews();
        bindTouchListeners();
    }

    private void bindTouchListeners() {
        etReasonsForRefunds.setOnTouchListener(this);
    }

    private void fillViews() {
        tvName.setText(StringUtils.isEmpty(productName) ? "":productName);
        tvType.setText(StringUtils.isEmpty(productType) ? "":productType);
        if (orderProduct != null) {
            presenter.resetPrice(orderProduct);
        }
    }

    @Override
    public void onTitleBarClick(View view, int whichButton, String text) {
        // Only button index 2 is handled; any other title bar click is ignored.
        if (whichButton == 2) {
            goBack();
        }
    }

    @Override
    public void showRefundAmount(String amount) {
        tvPrice.setText(""+amount);
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit:
                presenter.submit();
                break;
        }
    }

    @Override
    public void openImagePicker(int selectionLimit) {
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("selectLimit",selectionLimit);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        //添加图片返回
        if (resultCode == 1004) {
            // Only result code 1004 with request code 0 is handled; a null Intent, a missing list
            // or an empty list is dropped without calling the presenter.
            if (intent != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0){
                    if (requestCode == 0) {
                        List<String> selImages = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            // Each picker item's path goes through File, so the presenter gets
                            // plain path strings in the order they were picked.
                            File scal = new File(images.get(i).path);
                            selImages.add(scal.getPath());
                        }
                        presenter.addImages(selImages);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the reason field can still scroll, the parent is told not to intercept the touch,
        // so the text scrolls instead of the page; ACTION_UP releases that hold. Returning false
        // lets the EditText handle the event as usual.
        if ((v.getId() == R.id.et_reasons_for_refunds)){
            if (isTextScrollable(etReasonsForRefunds)){
                v.getParent().requestDisallowInterceptTouchEvent(true);

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }
    /**
     * Compares the laid-out text height with the visible height inside the compound padding.
     * Example: layout 300, view 200 and paddings 10 and 10 give an extent of 180 and a difference
     * of 120, so scrollY 0 counts as scrollable because 0 < 119. A layout of 100 gives a
     * difference of -80 and false for scrollY 0. A difference of exactly 0 is never scrollable.
     */
    private boolean isTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        return scrollDifference != 0 && (scrollY > 0 || scrollY < scrollDifference - 1);
    }

    @Override
    public void showSubmitSuccess() {
        // The order-list event is posted first, then the order-details event with 1 and extraId,
        // and only then does the screen close.
        AppStateUtils.postOrderItemEvent();
        AppStateUtils.postOrderDetailsEvent(1,extraId);
        goBack();
    }

    @Override
    public String getRefundReason() {
        // The text is trimmed, so a reason made only of spaces reaches the presenter as an empty
        // string.
        return etReasonsForRefunds.getText().toString().trim();
    }
}
