/*
 * Fills each row of a list of strings with a MultiImageView. Its pictures depend only on the row's
 * position, not on the string. Tapping an image shows a toast with the row and the image index.
 */
package com.valrovex.topten.ui.test.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovex.common.commonrvadapter.CommonAdapter;
import com.valrovex.common.commonrvadapter.base.ViewHolder;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.SpringGardenImage;
import com.valrovex.topten.ui.test.view.MultiImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 一個適配器
 */

public class OneAdapter extends CommonAdapter<String> {

    public OneAdapter(Context context, @LayoutRes int layoutId, List<String> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder holder, String data, final int position) {
        // The row layout must contain a view of this type with id mlv_view.
        MultiImageView mlvView = holder.getView(R.id.mlv_view);
        //初始化控件值
        List<SpringGardenImage> list = new ArrayList<>();
        // Even rows get two images built with 187, 187, and odd rows get four built with 93, 93.
        // For example, row 3 gets four entries, each carrying 3 as its first value.
        if (position % 2 == 0) {
            for (int i = 0; i < 2; i++) {
                list.add(new SpringGardenImage(position, 187, 187, "https://images.example/avatar/1?s=140&v=4"));
            }

        } else {
            for (int i = 0; i < 4; i++) {
                list.add(new SpringGardenImage(position, 93, 93, "https://images.example/avatar/1?s=140&v=4"));
            }
        }

        // A fresh list is built on every bind, so a recycled row never keeps the images of an
        // earlier position.
        mlvView.setList(list);
        // position is final, so the listener reports the row it was bound for; the listener's data
        // argument is not used.
        mlvView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index, int data) {
                ToastUtils.showShort("父类：position：" + position + "   裡面每一項:" + index);
            }
        });
    }

    private void addNameItem(LinearLayout containerView, String nameNumber, final String name, String number) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_one_item, null);
        TextView tv_name_number = view.findViewById(R.id.tv_name_number);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_number = view.findViewById(R.id.tv_number);

        tv_name_number.setText(nameNumber);
        tv_name.setText(name);
        tv_number.setText(number);

        containerView.addView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("name:" + name);
            }
        });
    }
}
