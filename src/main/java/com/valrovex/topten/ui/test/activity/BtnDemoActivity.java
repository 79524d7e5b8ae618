/*
 * Shows a landscape-only screen with one image, and a click on that image closes the screen.
 * Callers open it through the static start helper.
 */
package com.valrovex.topten.ui.test.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.topten.R;

public class BtnDemoActivity extends BaseActivity {

    /**
     * The matching binding class fills this field from the view with id iv_image, and it is null
     * again after unbind.
     */
    @BindView(R.id.iv_image)
    ImageView ivImage;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BtnDemoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_btn_demo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests landscape only after the base class has finished its own creation steps.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @OnClick(R.id.iv_image)
    public void onClick(View view) {
        // Only iv_image is wired to this method, so every click goes through the single case and
        // calls goBack.
        switch (view.getId()) {
            case R.id.iv_image:
                goBack();
                break;
        }
    }
}
