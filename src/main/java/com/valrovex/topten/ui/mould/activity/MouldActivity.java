/*
 * Shows a demo screen with a title bar and an image. Tapping the image saves what it currently
 * displays as a JPEG in the external storage DCIM folder and reports the outcome in a toast. The
 * presenter and model from the base activity are linked to this view in initPresenter, and
 * loadData asks the presenter for mould 1. Only title-bar action 2 is acted on, and it goes back.
 */
package com.valrovex.topten.ui.mould.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.ImageUtils;
import com.valrovex.common.commonutils.TimeUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.mould.payment.MouldPayPresenter;
import com.valrovex.topten.ui.mould.contract.MouldContract;
import com.valrovex.topten.ui.mould.model.MouldModel;

import java.io.File;

public class MouldActivity extends BaseActivity<MouldPayPresenter, MouldModel> implements CommonTitleBar.CommonTitleBarListener, MouldContract.MouldView{

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.cl_view)
    ConstraintLayout clView;
    @BindView(R.id.iv_image_one)
    ImageView ivImageOne;


    public static void start(Activity context) {
        Intent intent = new Intent(context, MouldActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mould;
    }

    @Override
    public void initPresenter() {
        // loadMould reads both the model and the attached view, so this attach has to happen
        // before loadData is used.
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        titlebar.getCenterTextView().setText("demo");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_image_one})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_image_one:
                // 启用DrawingCache并创建位图
                ivImageOne.setDrawingCacheEnabled(true);
                // createBitmap copies the cached drawing, so the bitmap stays usable after the
                // cache is switched off just below.
                Bitmap bitmap = Bitmap.createBitmap(ivImageOne.getDrawingCache());
                // 禁用DrawingCache
                ivImageOne.setDrawingCacheEnabled(false);

                File file = null;
                // The name is the current time string plus .JPEG. Two saves that get the same time
                // string get the same name, and the exists/delete step below then replaces the
                // earlier file.
                String fileName = TimeUtils.getNowString() + ".JPEG";
                // An exact, case-sensitive brand match picks the Camera subfolder; every other
                // device writes straight into DCIM.
                if (Build.BRAND.equals("Xiaomi")) { // 小米手机
                    String filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
                    file = new File(filePath);
                } else {
                    String filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
                    file = new File(filePath);
                }

                if (file.exists()) {
                    file.delete();
                }
                // compressFormat 指定位图的压缩格式
                boolean success = ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
                // The toast depends only on the boolean returned by ImageUtils.save.
                if (success) {
                    showToast("保存成功");
                } else {
                    showToast("保存失败");
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // Requests the mould with the fixed id 1, which the presenter passes on to model.getMould.
        presenter.loadMould(1);
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // Only action 2 is handled; other title-bar actions do nothing on this screen.
        if (action == 2) {
            goBack();
        }
    }
}
