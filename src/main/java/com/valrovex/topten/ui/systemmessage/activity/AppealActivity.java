package com.valrovex.topten.ui.systemmessage.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrovex.common.adapter.RvRefreshCommonAdapter;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.common.eventbus.MessageBus;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.AppealImage;
import com.valrovex.topten.bean.DisputeBean;
import com.valrovex.topten.model.SystemMessageEvent;
import com.valrovex.topten.ui.systemmessage.contract.AppealContract;
import com.valrovex.topten.ui.systemmessage.model.AppealModel;
import com.valrovex.topten.ui.systemmessage.presenter.AppealPresenter;
import com.valrovex.topten.widget.GridImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppealActivity extends BaseActivity<AppealPresenter, AppealModel> implements CommonTitleBar.CommonTitleBarListener, AppealContract.View2 {
    private final static String TAG = "AppealActivity";
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.rvPicture)
    MyRecyclerView rvPicture;
    public final int initialType = 0;
    private RvRefreshCommonAdapter<DisputeBean> disputeAdapter;
    private int unusedCount;

    /* 图片adapter */
    private GridImageAdapter imageAdapter;
    /* 已上传的图片（提交申诉用） */
    private List<AppealImage> appealImages = new ArrayList<>();
    /* 用户选择的原始图片（选择带回来的） */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private int maxSelectNum = 3;
    private int type = 0;
    private String title;
    private String content;
    private int appealId;

    public static void start(Activity activity, int appealId) {
        Intent intent=new Intent(activity, AppealActivity.class);
        intent.putExtra("",appealId);
        activity.startActivity(intent);
    }

    @Override
    protected void initImmersion() {
        super.initImmersion();
        mImmersionBar.d(topView).f();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appeal;
    }

    @Override
    public void attachPresenter() {
        mPresenter.attach(this, mModel);
    }

    @Override
    public void initView() {
        appealId = getIntent().getIntExtra("", 0);
        titlebar.setListener(this);
        rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        /** 原始图片 */
        imageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        imageAdapter.setMaxSelectNum(maxSelectNum);
        rvPicture.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    int mediaType = PictureMimeType.g(media.a());
                    Log.e(TAG, "media.getPath()" + media.b());
                    Log.e(TAG, "media.getPath()" + media.c());
                    Log.e(TAG, "media.getPath()" + media.d());
                    switch (mediaType) {
                        case 1:
                            //查看图片
                            PictureSelector.a(AppealActivity.this).c(R.style.picture_default_style).a(position, selectedMedia);
                            break;
                        case 2:
                            //查看视频
                            PictureSelector.a(AppealActivity.this).a(media.b());
                            break;
                        case 3:
                            // 查看音频
                            PictureSelector.a(AppealActivity.this).b(media.b());
                            break;
                    }
                }
            }
        });
        findViewById(R.id.tvPost).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = etTitle.getText().toString();
                content = etContent.getText().toString();
                if (StringUtils.isEmpty(title)) {
                    showToast("");
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    showToast("");
                    return;
                }
                if (appealImages != null) {
                    appealImages.clear();
                }
                submitAppeal();
            }
        });
        initData();
    }

    private void submitAppeal() {
        LoadingDialog.showLoading((Activity) (mContext), "", true);
        if (selectedMedia.size() > 0) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                LocalMedia media = selectedMedia.get(i);
                boolean isVideo = PictureMimeType.g(media.a()) == 2;
                if (media.b().startsWith("content://")) {
                    Uri uri = Uri.parse(media.b());
                    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                    cursor.moveToFirst();
                    String path = cursor.getString(1);
                    cursor.close();
                    mPresenter.uploadFile(path, isVideo);
                } else {
                    mPresenter.uploadFile(media.b(), isVideo);
                }
            }
        } else {
            mPresenter.submitAppeal(appealId, title, content, "");
        }
    }

    /***
     * 打开图片选择器
     */
    public void openPictureSelector() {
        PictureSelector.a(this)
                .a(PictureMimeType.a())
                .a(selectedMedia)
                .c(3)
                .i(3)
                .b(2)
                .p(true)
                .q(true)
                .n(true)
                .a(".JPEG")
                .f(60)
                .g(10)
                .l(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.a(data);
                    // 原始图片选择回显
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /***
     * 图片点击添加
     */
    private GridImageAdapter.OnAddClickListener onAddPicClickListener = new GridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            openPictureSelector();
        }
    };

    private void initData() {
    }


    @Override
    public void onTitleBarClick(View view, int i, String s) {
        switch (i) {
            case 2:
                goBack();
                break;
        }
    }

    @Override
    public void onAppealFinished() {
        showToast("");
        MessageBus.getInstance().post("SYSTEM_MSG", new SystemMessageEvent());
        finish();
    }

    @Override
    public void showUploadResult(String url, boolean success, boolean isVideo) {
        if (success) {
            LoadingDialog.showLoading((Activity) (mContext), "", true);
            AppealImage image = new AppealImage();
            image.setContent(url);
            if (isVideo) {
                image.setFlag("2");
            } else {
                image.setFlag("1");
            }
            appealImages.add(image);
            if (appealImages.size() == selectedMedia.size() && appealImages.size() > 0) {
                Log.e(TAG, "new Gson().toJson(appealImages)" + new Gson().toJson(appealImages));
                mPresenter.submitAppeal(appealId, title, content, new Gson().toJson(appealImages).toString());
            }
        } else {
            LoadingDialog.cancelLoading();
            showToast("上传文件失败");
        }
    }
}
