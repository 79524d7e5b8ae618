/*
 * Shows one return, refund or exchange request. start() puts the request id in the intent.
 * initView reads it back, shows a loading dialog and asks the attached presenter to load the
 * detail. The presenter's callback, showRefundDetail, passes the bean to bindRefundDetail, which
 * fills the detail views. Labels, the visibility of the money rows and the status line are all
 * chosen from integer codes on the bean.
 */
package com.valrovex.topten.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsSku;
import com.valrovex.topten.bean.ImageBean;
import com.valrovex.topten.bean.RefundDetailBean;
import com.valrovex.topten.bean.RefundImage;
import com.valrovex.topten.ui.order.adapter.DisputeImageAdapter;
import com.valrovex.topten.ui.order.contract.RefundDetailContract;
import com.valrovex.topten.ui.order.model.RefundDetailsModel;
import com.valrovex.topten.ui.order.presenter.RefundDetailPresenter;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundDetailsActivity extends BaseActivity<RefundDetailPresenter, RefundDetailsModel>  implements CommonTitleBar.CommonTitleBarListener, RefundDetailContract.RefundDetailView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tvRefundState)
    TextView tvRefundState;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvCommodityName)
    TextView tvCommodityName;
    @BindView(R.id.ivCommodity)
    RCImageView ivCommodity;
    @BindView(R.id.tvSku)
    TextView tvSku;
    @BindView(R.id.tvApplyTime)
    TextView tvApplyTime;
    @BindView(R.id.tvRefundNo)
    TextView tvRefundNo;
    @BindView(R.id.tvRefundMoney)
    TextView tvRefundMoney;
    @BindView(R.id.rvPicture)
    MyRecyclerView rvPicture;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvRefundReason)
    TextView tvRefundReason;
    @BindView(R.id.llRefundMoney)
    LinearLayout llRefundMoney;
    @BindView(R.id.tvRefundTitle)
    TextView tvRefundTitle;
    private String refundRemark;
    // 退货退款ID
    private int refundId = 0;

    /**
     * This writes the "refundId" extra that initView reads back, so the key must stay the same in
     * both places.
     */
    public static void start(Activity activity, int refundId) {
        Intent intent = new Intent(activity, RefundDetailsActivity.class);
        intent.putExtra("refundId", refundId);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Registers topView with the inherited immersionBar as its title bar view, then applies
        // the settings with init().
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_details;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter. loadRefundDetail in initView relies on
        // this link, and results come back through showRefundDetail.
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        // A missing extra yields 0, and that 0 is still sent to the presenter as the id.
        refundId = getIntent().getIntExtra("refundId", 0);

        titlebar.setListener(this);

        // A three-column grid for the request's pictures; its adapter is set later, only once a
        // non-empty image list arrives.
        rvPicture.setLayoutManager(new MyGridLayoutManager(context, 3));

        // 加载数据
        LoadingDialog.showLoading((Activity) context);
        presenter.loadRefundDetail(refundId);
    }

    /**
     * Writes a loaded request into the views, and a null bean changes nothing. A bad SKU string
     * only leaves tvSku unchanged, because its parse sits in its own try block and the rest still
     * fills.
     */
    private void bindRefundDetail(RefundDetailBean adtail) {
        if (adtail != null) {
            // An empty creation time still shows the label, with nothing after it.
            String applyTime = !StringUtils.isEmpty(adtail.getCreate_time()) ? adtail.getCreate_time() : "";
            tvApplyTime.setText("申请时间： " + applyTime);
            tvCommodityName.setText(adtail.getTitle());
            Glide.with(context).load(adtail.getImage()).into(ivCommodity);
            String sku = "";
            try {
                // sku 规格
                if (!StringUtils.isEmpty(adtail.getBuy_remark())) {
                    Gson gson2 = new Gson();
                    List<GoodsSku> skuList = new ArrayList<GoodsSku>();
                    // buy_remark is parsed as a JSON array of SKU key/value pairs. Any parse
                    // failure, or a null result that the loop below iterates, is caught by the
                    // empty catch, and tvSku keeps its previous text.
                    skuList = gson2.fromJson(adtail.getBuy_remark(), new TypeToken<List<GoodsSku>>() {
                    }.getType());
                    for (GoodsSku goodsSku : skuList) {
                        // For example, {颜色, 红} and {尺码, L} build "颜色：红 尺码：L ", with a trailing
                        // space after each pair.
                        sku = sku + goodsSku.getSkuKey() + "：" + goodsSku.getSkuValue() + " ";
                    }
                    tvSku.setText("" + sku);
                }
            } catch (Exception e) {

            }
            // Only types 1, 2 and 3 are handled; any other value leaves the reason, money, number
            // and title views as they were. Types 1 and 2 differ only in label wording, and type 3
            // hides both money views.
            switch (adtail.getRefund_types()) {
                case 1: // 1:退货退款,
                    llRefundMoney.setVisibility(View.VISIBLE);
                    tvRefundMoney.setVisibility(View.VISIBLE);
                    tvRefundReason.setText("退货退款原因：" + (StringUtils.isEmpty(adtail.getOtherReason()) ? "" : adtail.getOtherReason()));
                    // The amount shown is the same order-detail price that tvPrice shows below.
                    tvRefundMoney.setText("退货退款金额：￥" + AppStateUtils.formatPrice(adtail.getOrderDetailPrice()));
                    tvRefundNo.setText("退货退款编号：" + adtail.getRefund_number());
                    tvRefundTitle.setText("退货退款信息");
                    break;
                case 2: //2:退款,
                    llRefundMoney.setVisibility(View.VISIBLE);
                    tvRefundMoney.setVisibility(View.VISIBLE);
                    tvRefundReason.setText("退款原因：" + (StringUtils.isEmpty(adtail.getOtherReason()) ? "" : adtail.getOtherReason()));
                    tvRefundMoney.setText("退款金额：￥" + AppStateUtils.formatPrice(adtail.getOrderDetailPrice()));
                    tvRefundNo.setText("退款编号：" + adtail.getRefund_number());
                    tvRefundTitle.setText("退款信息");
                    break;
                case 3: //3:换货
                    tvRefundReason.setText("换货原因：" + (StringUtils.isEmpty(adtail.getOtherReason()) ? "" : adtail.getOtherReason()));
                    tvRefundMoney.setVisibility(View.GONE);
                    llRefundMoney.setVisibility(View.GONE);
                    tvRefundTitle.setText("换货信息");
                    tvRefundNo.setText("换货编号：" + adtail.getRefund_number());
                    break;
            }
            // 当前订单商品单价
            tvPrice.setText("￥" + AppStateUtils.formatPrice(adtail.getOrderDetailPrice()));
            // Prefers the update time and falls back to the creation time when it is empty.
            tvTime.setText(!StringUtils.isEmpty(adtail.getUpdate_time()) ? adtail.getUpdate_time() : adtail.getCreate_time());


            String status = "";
            // Maps status codes 1 to 8 to labels, and any other code gives an empty status line.
            // The order of cases has no effect in a switch, so 7 sitting before 4 changes nothing.
            switch (adtail.getStatus()) {
                case 1:
                    status = "等待审核";
                    break;
                case 2:
                    status = "待退款";
                    break;
                case 3:
                    status = "退款成功";
                    break;
                case 7:
                    status = "取消退款";
                    break;
                case 4:
                    status = "退款失败";
                    break;
                case 5:
                    status = "待买家发货";
                    break;
                case 6:
                    status = "待卖家确认收货";
                    break;
                case 8:
                    status = "换货成功";
                    break;
            }
            // 订单状态
            tvRefundState.setText(status);

            // 退换货描述
            List<RefundImage> listImages = adtail.getRefundImageList();
            // When the list is null or empty, no adapter is set and the grid keeps whatever it
            // had.
            if (listImages != null && listImages.size() > 0) {
                List<ImageBean> itemList = new ArrayList<ImageBean>();
                // Each RefundImage is copied into an ImageBean carrying its URL and type, the item
                // type that DisputeImageAdapter is given.
                for (RefundImage image : listImages) {
                    ImageBean itembean = new ImageBean();
                    itembean.setUrl(image.getImage());
                    itembean.setType(image.getType());
                    itemList.add(itembean);
                }
                DisputeImageAdapter dimageadatper = new DisputeImageAdapter(context, itemList);
                rvPicture.setAdapter(dimageadatper);
            }
        }

    }

    @Override
    public void onTitleBarClick(View v, int status, String title) {
        // Only status 2 is acted on; all other title-bar clicks are ignored.
        if (status == 2) {
            goBack();
        }
    }

    @Override
    public void showRefundDetail(RefundDetailBean refundDetailBean) {
        // Null results are dropped here, so a null detail leaves the screen unchanged.
        if (refundDetailBean != null) {
            bindRefundDetail(refundDetailBean);
        }
    }
}
