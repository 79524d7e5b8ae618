/*
 * Lets the user pick a picture from the album or take one with the camera through the image
 * picker's grid screen, then shows the first returned image in ivImage with Glide. onClick starts
 * the picker for a result under one of two request codes. onActivityResult checks the picker's
 * result code, reads the ImageItem list and stores the first path in imagePath before loading it.
 * The album and camera branches do the same work; the request code only decides whether a result
 * is accepted.
 */
package com.valrovex.topten.ui.mould.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.topten.R;

import java.io.File;
import java.util.ArrayList;

public class ImageActivity extends BaseActivity{

    /**
     * Request codes 0 and 1 tie each picker launch to its result, so they must stay distinct for
     * onActivityResult to tell the two apart.
     */
    private final int albumRequestCode = 0x00;
    private final int cameraRequestCode = 0x01;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * Path of the image last shown; it starts empty and is set only when the picker returns at
     * least one item.
     */
    String imagePath = "";

    /**
     * Static helper so callers can open this screen without building the intent themselves.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, ImageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.btn_album, R.id.btn_camera})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_album:
                intent = new Intent(ImageActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, albumRequestCode);
                break;
            case R.id.btn_camera:
                intent = new Intent(ImageActivity.this, ImageGridActivity.class);
                // This is the same picker screen as the album button, but this extra asks it to
                // open the camera; the photo still comes back as an ImageItem list.
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                startActivityForResult(intent, cameraRequestCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code is handled, so a cancelled or other result is dropped
        // silently, without the toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && albumRequestCode == requestCode) {
                // The unchecked cast expects the picker to put an ArrayList of ImageItem under
                // this key; only index 0 is used, so any extra selections are ignored.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    if (images.size() > 0) {
                        imagePath = new File(images.get(0).path).getPath();
                        Glide.with(this).load(imagePath).placeholder(R.mipmap.ic_launcher).into(ivImage);
                    }
                }
            } else if (data != null && cameraRequestCode == requestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    if (images.size() > 0) {
                        imagePath = new File(images.get(0).path).getPath();
                        Glide.with(this).load(imagePath).placeholder(R.mipmap.ic_launcher).into(ivImage);
                    }
                }
            } else {
                // Reached when the picker result code matched but data is null, or the request
                // code is neither 0 nor 1.
                showToast("没有数据");
            }
        }

    }
}
