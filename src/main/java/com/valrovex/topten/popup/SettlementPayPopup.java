/*
 * Shows a centered dialog listing three payment methods and reports the one chosen when the
 * confirm button is pressed. onCreate fills PaymentAdapter with fixed ButtonBean entries whose ids
 * are 0, 1 and 2, shown in a single column. The confirm handler finds the chosen entry by its
 * isSelect flag; setting that flag is left to the adapter.
 */
package com.valrovex.topten.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ButtonBean;
import com.valrovex.topten.ui.shoppingcart.adapter.PaymentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettlementPayPopup extends CenterPopupView {


    private MyRecyclerView recyclerView;
    private List<ButtonBean> payItems = new ArrayList<>();
    private PaymentAdapter paymentAdapter;
    private OnPaymentSelectedListener listener;

    public SettlementPayPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = (MyRecyclerView) findViewById(R.id.recyclerView);
        // A span count of 1 puts each method on its own row.
        recyclerView.setLayoutManager(new MyGridLayoutManager(getContext(),1));
        paymentAdapter = new PaymentAdapter(getContext(), R.layout.adapter_payment, payItems);
        recyclerView.setAdapter(paymentAdapter);
        paymentAdapter.replaceAll(Arrays.asList(
                new ButtonBean(0, R.mipmap.d17, "余额付款", ""),
                new ButtonBean(1, R.mipmap.d18, "支付宝支付", ""),
                new ButtonBean(2, R.mipmap.d19, "微信支付", "")
        ));

        initViews();
        findViewById(R.id.btn_determine).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holds the chosen entry's id, not its row index; -1 means no entry was found.
                int paymentPosition = -1;
                // Stops at the first selected entry, so if several are flagged the topmost wins;
                // with the second row selected, the value becomes 1.
                for(int i = 0; i < paymentAdapter.getItemCount(); i++){
                    if(paymentAdapter.getData().get(i).isSelect()){
                        paymentPosition = paymentAdapter.getData().get(i).getId();
                        break;
                    }
                }

                // With nothing selected, a toast prompts the user and the dialog stays open.
                if(paymentPosition == -1){
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }

                if(listener != null){
                    listener.onPaymentSelected(paymentPosition);
                }
                // Closes only after a method was found, whether or not a listener is set.
                dismiss();
            }
        });
    }

    private void initViews() {

    }

    public void setListener(OnPaymentSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPaymentSelectedListener{
        void onPaymentSelected(int code);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.settlement_pay_popup;
    }
}
