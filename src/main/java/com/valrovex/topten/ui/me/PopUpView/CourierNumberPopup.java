/*
 * Shows a centered popup for entering a courier number, binding its views with ButterKnife once
 * the popup is created. Clicks on the logistics row and the confirm button are forwarded to a
 * CourierActionListener, while cancel just dismisses; the confirm callback receives the edit
 * text's current text unchanged. A listener must be set through setToggleClickListener before
 * those two can be clicked, and setWuliuTvStr needs the bound text view, so it is only usable
 * after onCreate.
 */
package com.valrovex.topten.ui.me.PopUpView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.valrovex.topten.R;

public class CourierNumberPopup extends CenterPopupView {

    @BindView(R.id.kuaidi_number_editText)
    EditText kuaidiNumberEditText;
    @BindView(R.id.wuliu_tv)
    TextView wuliuTv;

    private CourierActionListener listener;

    public CourierNumberPopup(@NonNull Context context) {
        super(context);
    }

    public void setWuliuTvStr(String tv) {
        wuliuTv.setText(tv);
        wuliuTv.setTextColor(getResources().getColor(R.color.threeColor));
    }

    public interface CourierActionListener {
        void onLogisticsClicked();
        void onNumberSubmitted(String number);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Fields stay null until this bind runs, so nothing that touches kuaidiNumberEditText or
        // wuliuTv may run earlier.
        ButterKnife.bind(this);
    }


    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.courier_number;
    }

    @OnClick({R.id.wuliu_ll, R.id.sure_btn, R.id.cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wuliu_ll:
                // The listener is called without a null check here and on the confirm branch.
                listener.onLogisticsClicked();
                break;
            case R.id.sure_btn:
                listener.onNumberSubmitted(kuaidiNumberEditText.getText().toString());
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }

    /**
     * A null argument is ignored, so an existing listener can't be cleared by passing null.
     */
    public void setToggleClickListener(CourierActionListener listener) {
        if (listener!=null) {
            this.listener = listener;
        }
    }
}
