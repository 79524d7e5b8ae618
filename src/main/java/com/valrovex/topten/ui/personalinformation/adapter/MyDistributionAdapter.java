/*
 * Binds DistributionRecordPageBean.PageBean.ListBean records into rows showing title, commission,
 * points and creation time, with empty strings in place of a missing title or time.
 */
package com.valrovex.topten.ui.personalinformation.adapter;

import android.content.Context;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.DistributionRecordPageBean;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

public class MyDistributionAdapter extends CommonAdapter<DistributionRecordPageBean.PageBean.ListBean> {

  public MyDistributionAdapter(Context context, int layoutId, List<DistributionRecordPageBean.PageBean.ListBean> datas) {
    super(context, layoutId, datas);
  }

  @Override
  protected void convert(ViewHolder holder, DistributionRecordPageBean.PageBean.ListBean bean, int position) {
    holder.setText(R.id.tv_title, (!StringUtils.isEmpty(bean.getTitle())?bean.getTitle():""));
    // Commission always gets a '+' and goes through formatPrice.
    holder.setText(R.id.tv_price, "+" + AppStateUtils.formatPrice(bean.getCommission()) + "佣金");
    // Points of zero or less are shown as 0, so a value of -5 reads '+0' with the points label.
    holder.setText(R.id.tv_integral,"+" + ""+ (bean.getIntegral() > 0 ? bean.getIntegral() : 0) + "积分");
    holder.setText(R.id.tv_time, !StringUtils.isEmpty(bean.getCreate_time())?bean.getCreate_time():"");
  }
}
