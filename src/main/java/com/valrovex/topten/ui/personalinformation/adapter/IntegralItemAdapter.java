/*
 * Binds IntegralRecordPageBean.ListBean records into RecordItemView rows. State 4 uses the
 * detailed layout, with labelled lines for transaction amount, balance change, fee and commission
 * deduction. Every other state uses the short layout, with title, creation time and a signed
 * amount.
 */
package com.valrovex.topten.ui.personalinformation.adapter;

import android.content.Context;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.IntegralRecordPageBean;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.RecordItemView;

import java.util.List;

public class IntegralItemAdapter extends CommonAdapter<IntegralRecordPageBean.ListBean> {

  private int selectedIndex = 0;

  public IntegralItemAdapter(Context context, int layoutId, List<IntegralRecordPageBean.ListBean> datas) {
    super(context, layoutId, datas);
  }

  @Override
  protected void convert(ViewHolder holder, final IntegralRecordPageBean.ListBean bean, int position) {
    RecordItemView recordItemView = holder.getView(R.id.riv_view);
    // State 4 puts the raw values straight into labelled strings, with no empty-string fallback
    // and no price formatting.
    if (bean.getState() == 4) {
      recordItemView.setDetailData(bean.getTitle()
          , bean.getCreate_time()
          , "交易金额：" + bean.getTotal_price()
          , "余额变动：" + bean.getPrice()
          , "手续费：" + bean.getFee(),
          "佣金抵扣：" + bean.getMerchant());
    } else {


      // Title and time fall back to empty strings. States 0 and 3 get a '+' sign and all other
      // states get '-'. A price of zero or less is shown as 0, so state 1 with price 0 reads '-0'.
      recordItemView.setData(!StringUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : ""
          , !StringUtils.isEmpty(bean.getCreate_time()) ? bean.getCreate_time() : ""
          , (bean.getState() == 0 || bean.getState() == 3)
              ? "+" + ""
              + (bean.getPrice() > 0 ? AppStateUtils.formatPrice(bean.getPrice()) : 0) : "-" + ""
              + (bean.getPrice() > 0 ? AppStateUtils.formatPrice(bean.getPrice()) : 0));
    }

  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }
}
