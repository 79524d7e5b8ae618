package com.valrovex.topten.ui.sideslip.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.bus.EventBus;
import com.valrovex.topten.R;

import rx.functions.Action1;

/**
 * Demo screen opened from TwoFragment. The switch turns a state on or off and sends the new state
 * on the app's event bus; this screen listens on the same tag and shows what it received.
 */
public class SideslipActivity extends BaseActivity {
    private static final String TAG_SWITCH = "SIDESLIP_SWITCH";

    @BindView(R.id.tv_notice_view)
    TextView tvNoticeView;
    @BindView(R.id.sendText)
    TextView sendText;
    @BindView(R.id.recvView)
    TextView recvView;
    @BindView(R.id.turnOnOff)
    Button turnOnOff;

    private boolean switchedOn = false;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SideslipActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sideslip;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvNoticeView.setText("点击按钮切换开关");
        turnOnOff.setText("开启");
        rxManager.on(TAG_SWITCH, new Action1<String>() {
            @Override
            public void call(String state) {
                recvView.setText("接收：" + state);
            }
        });
    }

    @OnClick(R.id.turn_on_off)
    public void onClick(View view) {
        switchedOn = !switchedOn;
        String state = switchedOn ? "开" : "关";
        turnOnOff.setText(switchedOn ? "关闭" : "开启");
        sendText.setText("发送：" + state);
        EventBus.getInstance().post(TAG_SWITCH, state);
    }
}
