package com.valrovex.topten.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.l;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.JsonImageBean;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.ui.order.contract.PlatformInterveneContract;
import com.valrovex.topten.ui.order.model.PlatformInterveneModel;
import com.valrovex.topten.ui.order.presenter.PlatformIntervenePresenter;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.GridImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlatformInterveneActivity extends BaseActivity<PlatformIntervenePresenter, PlatformInterveneModel> implements CommonTitleBar.CommonTitleBarListener, PlatformInterveneContract.PlatformInterveneView {
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.ivCommodity)
    RCImageView ivCommodity;
    @BindView(R.id.rvPicture)
    RecyclerView rvPicture;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tvCommodityName)
    TextView tvCommodityName;
    public final int type = 0;
    private OrderPageUserBean.ListBean orderBean;
    private String reason;
    private int refundId;
    private List<JsonImageBean> uploadedImages;//上传的文件
    private int maxSelectNum = 3;//最大选择几张图
    private List<LocalMedia> selectList;
    private GridImageAdapter imageAdapter;

    @BindView(R.id.top_view)
    View topView;


    public static void start(Activity context, OrderPageUserBean.ListBean bean) {
        Intent intent = new Intent(context, PlatformInterveneActivity.class);
        intent.putExtra("order", bean);
        context.startActivity(intent);
    }

    public PlatformInterveneActivity() {
        uploadedImages = new ArrayList<>();
        selectList = new ArrayList<>();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        statusBar.d(topView).f();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        mPresenter.attach(this, mModel);
    }

    @Override
    public void initView() {

        rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageAdapter = new GridImageAdapter(this, onPickListener);
        imageAdapter.setMaxSelectNum(maxSelectNum);
        rvPicture.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.a();
                    switch (PictureMimeType.g(pictureType)) {
                        case 1:
                            // 预览图片
                            PictureSelector.a(PlatformInterveneActivity.this).c(R.style.picture_default_style).a(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.a(PlatformInterveneActivity.this).a(media.b());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.a(PlatformInterveneActivity.this).b(media.b());
                            break;
                    }
                }
            }
        });
        titlebar.setListener(this);
        findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交联系平台干预
                reason = etReason.getText().toString();
                uploadedImages.clear();
                submitIntervene();
            }
        });

        loadOrderData();
    }

    /**
     * 加载订单信息
     */
    private void loadOrderData() {
        orderBean = (OrderPageUserBean.ListBean) getIntent().getSerializableExtra("order");
        refundId = orderBean.getRefund_id();
        ((l) Glide.c(mContext).b(orderBean.getImage()).a(R.mipmap.zwp02)).a(ivCommodity);
        tvCommodityName.setText(orderBean.getTitle());
    }

    private void submitIntervene() {
        LoadingDialog.show((Activity) mContext, "", true);
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                boolean needCompress = false;
                if (PictureMimeType.g(media.a()) == 2) {
                    needCompress = true;
                }

                if (media.b().startsWith("content://")) {
                    Uri newUri = Uri.parse(media.b());
                    Cursor returnCursor = getContentResolver().query(newUri, null, null, null, null);
                    returnCursor.moveToFirst();
                    String path = returnCursor.getString(1);
                    mPresenter.uploadFile(path, needCompress);
                } else {
                    mPresenter.uploadFile(media.b(), needCompress);
                }
            }
        } else {
            mPresenter.requestIntervene(refundId, reason, "", AppStateUtils.getGenerationTake());
        }

    }

    private GridImageAdapter.OnAddClickListener onPickListener = new GridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            openPictureSelector();
        }
    };

    public void openPictureSelector() {
        PictureSelector.a(this).a(PictureMimeType.a()).a(selectList).c(maxSelectNum).i(3).b(2).p(true).q(true).n(true).a(".JPEG").f(60).g(10).l(188);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.a(data);
                    imageAdapter.setList(selectList);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_intervene;
    }

    @Override
    public void onTitleBarAction(View view, int status, String title) {
        if (status == 2) {
            finishActivity();
        }
    }


    @Override
    public void showLoading() {
        showShortToast("");
        AppStateUtils.postOrderItemEvent();
        finish();
    }

    @Override
    public void showUploadResult(String fileUrl, boolean isSuccess, boolean needCompress) {

        if (isSuccess) {
            LoadingDialog.show((Activity) mContext, "", true);
            JsonImageBean imageBean = new JsonImageBean();
            imageBean.setUrl(fileUrl);
            if (needCompress) {
                imageBean.setType("video/mp4");
            } else {
                imageBean.setType("image/jpeg");
            }
            uploadedImages.add(imageBean);
            if (uploadedImages.size() == selectList.size() && uploadedImages.size() > 0) {
                mPresenter.requestIntervene(refundId, reason, new Gson().toJson(uploadedImages), AppStateUtils.getGenerationTake());
            }
        } else {
            LoadingDialog.cancel();
            showShortToast("上传文件失败");
        }
    }
}
