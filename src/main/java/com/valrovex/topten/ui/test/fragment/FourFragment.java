/*
 * Shows a test page with two star widgets preset to 3, a title line that starts with a scaled
 * bitmap drawn as an image span, and a button that opens MouldActivity. getLayoutId, initStatusBar
 * and initView are hooks for the base fragment, and initView needs the bound views already set
 * because it uses them directly. checkVersion builds the text for an update dialog, starts a
 * download task, and finishes the host activity if the update is forced. Nothing in this class
 * calls checkVersion.
 */
package com.valrovex.topten.ui.test.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.valrovex.common.base.BaseFragment;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.mould.activity.MouldActivity;
import com.valrovex.topten.widget.SimpleRatingBar;
import com.valrovex.topten.widget.StarBarView;

public class FourFragment extends BaseFragment {


    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;

    @BindView(R.id.starBar)
    StarBarView starBar;

    @BindView(R.id.ratingBar)
    SimpleRatingBar ratingBar;
    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_four;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).statusBarColor(R.color.bg_red).init();
    }

    @Override
    protected void initView() {

        starBar.setStarMark(3);
        ratingBar.setRating(3);

        // Decodes R.mipmap.demo and forces it to exactly 100×55 pixels, whatever its own shape, so
        // it fits inline at the start of the text.
        Bitmap bitmap = scaleBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.demo), 100, 55);
        ImageSpan imageSpan = new ImageSpan(getContext(), bitmap);
        String str = "icon";
        SpannableString spannableString = new SpannableString(str);
        // The span covers indices 0 to 4, all of "icon", so the image replaces that placeholder
        // text. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span, so the
        // append below stays plain text after the image.
        spannableString.setSpan(imageSpan, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitleTwo.setText(spannableString);
        tvTitleTwo.append("中新网4月27日电 据央视报道，韩国国务总理郑烘原于当地时间27日上午召开发布会，称自己应对韩国“岁月号”沉船事件负责，宣布辞职，并希望家属能原谅及理解他的决定。");
    }

    /**
     * Scales width and height by separate factors, so the aspect ratio is not kept. For example, a
     * 200×200 source sized to 100×55 gets factors 0.5 and 0.275. Passing true to createBitmap
     * filters the result while scaling. The origin bitmap is not recycled here.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }

    @OnClick({R.id.btn_model})
    public void onClick(View v) {

        // Only btn_model is wired through @OnClick, so the default branch is reached only if more
        // ids are added to the annotation without a case.
        switch (v.getId()) {
            case R.id.btn_model://跳转到Model层测试页面
                MouldActivity.start(getActivity());
                break;

            default:
                break;
        }
    }


    private DownloadBuilder downloadBuilder;

    /**
     * 检测版本更新
     */
    public void checkVersion() {
        // downloadOnly turns the UI data into a download task. The builder is kept in
        // downloadBuilder so the force-update listener can be set on it before the task starts.
        downloadBuilder = AllenVersionChecker
                .getInstance()
                .downloadOnly(buildUpdateData());
        // 强制更新
        downloadBuilder.setForceUpdateListener(new ForceUpdateListener() {
            @Override
            public void onShouldForceUpdate() {
                // Called when the update must be forced, and closes the host activity so the user
                // cannot go on with the current version.
                FourFragment.this.getActivity().finish();
            }
        });
        // Starts the task with this fragment's context, so the fragment must still be attached
        // when checkVersion is called.
        downloadBuilder.executeMission(getContext());
    }

    /**
     * Builds a new UIData on each call, holding the dialog title, the download address and the
     * body text.
     */
    private UIData buildUpdateData() {
        UIData uiData = UIData.create();
        uiData.setTitle("有新版本啦，快下载");
        // apk要加后缀apk
        uiData.setDownloadUrl("https://downloads.example/app/upload/app-release_1.1.6.apk");
        uiData.setContent("快下载，快下载");
        return uiData;
    }


}
