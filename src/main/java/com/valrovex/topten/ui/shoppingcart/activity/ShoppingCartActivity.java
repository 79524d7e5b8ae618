/*
 * Shows the shopping cart by placing a ShoppingCartFragment in the layout's fragment container. It
 * reuses a fragment already in the container, such as after the activity is recreated, and only
 * adds a new one, with "INTO" set to 2, when none is found.
 */
package com.valrovex.topten.ui.shoppingcart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.shoppingcart.fragment.ShoppingCartFragment;

public class ShoppingCartActivity extends BaseActivity{
    private FragmentTransaction fragmentTransaction;
    private ShoppingCartFragment cartFragment;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initView() {

        // 开启Fragment事务

        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ShoppingCartFragment) {
            cartFragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return;
        }
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        cartFragment = new ShoppingCartFragment();


        Bundle bundle = new Bundle();
        //通过bundle设置传输的值
        bundle.putInt("INTO", 2);
        // 给fragment传值确保fragment仍然能够在activity重建都能得到参数值
        cartFragment.setArguments(bundle);

        // 将fragment添加到对应的容器中
        fragmentTransaction.add(R.id.fragment_container,cartFragment);
        // 显示fragment
        fragmentTransaction.show(cartFragment);
        // 提交事务
        fragmentTransaction.commitAllowingStateLoss();
    }
}
