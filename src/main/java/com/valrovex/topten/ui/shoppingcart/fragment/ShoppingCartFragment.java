/*
 * Shows the shopping cart: it binds the list to a refreshable RecyclerView, keeps a manage mode in
 * which the bottom button deletes instead of settling, and opens SettlementActivity for the
 * selected items. Cart state lives in the settlement-package ShoppingCartPresenter, which the
 * fragment queries for selection, totals and mode, while the presenter drives the view through the
 * ShoppingCartView callbacks. Pull-down and pull-up both go through loadCartList, and an event on
 * the SHOPPING_CART_SETTLEMENT tag starts another refresh. The source value changes the back
 * button, the home button and whether a refresh starts at once.
 */
package com.valrovex.topten.ui.shoppingcart.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.base.BaseFragment;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ShoppingCartItemBean;
import com.valrovex.topten.model.ShoppingCartSettlementEvent;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.shoppingcart.settlement.ShoppingCartPresenter;
import com.valrovex.topten.ui.shoppingcart.activity.SettlementActivity;
import com.valrovex.topten.ui.shoppingcart.contract.ShoppingCartContract;
import com.valrovex.topten.ui.shoppingcart.model.ShoppingCartModel;
import com.valrovex.topten.utils.AppStateUtils;

import rx.functions.Action1;

public class ShoppingCartFragment extends BaseFragment<ShoppingCartPresenter, ShoppingCartModel> implements
        CommonTitleBar.CommonTitleBarListener, ShoppingCartContract.ShoppingCartView {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.ll_data)
    View llData;
    @BindView(R.id.cl_empty_view)
    View clEmptyView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.iv_total_selection)
    ImageView ivTotalSelection;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_settlement)
    Button btnSettlement;
    private ImageButton leftButton;
    private TextView rightText;
    /**
     * Defaults to 1; initView overwrites it from the INTO argument, and Bundle.getInt yields 0
     * when arguments exist but lack that key, which then behaves like any source other than 1.
     */
    private int source = 1;

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment is shown again, the title bar insets are reapplied and a refresh
        // is started on the layout.
        if (!hidden) {
            immersionBar.titleBar(topView).init();
            finishRefresh();
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    protected void initView() {
        // source must be read before updateLeftButton and bindView, which both depend on it.
        if (getArguments() != null) {
            source = getArguments().getInt("INTO");
        }

        titlebar.setListener(this);
        // These title bar children must be fetched before updateLeftButton and updateEditMode
        // dereference them.
        leftButton = titlebar.getLeftImageButton();
        rightText = titlebar.getRightTextView();

        recyclerView.setLayoutManager(new MyGridLayoutManager(getContext(), 1));
        AppStateUtils.setupRefreshLayout(getContext(), refreshLayout, new RefreshListener(), true, false);
        AppStateUtils.disableItemAnimations(recyclerView);

        updateLeftButton();
        updateEditMode();
        updatePrice();

        presenter.bindView(recyclerView, source);
        // With source 2 a refresh is started right after the list is bound.
        if (source == 2) finishRefresh();

        subscribeSettlementEvent();
    }

    private void subscribeSettlementEvent() {
        // Anything posted on this tag is cast to ShoppingCartSettlementEvent, so posting another type throws
        // ClassCastException.
        rxManager.on("SHOPPING_CART_SETTLEMENT", new Action1() {
            @Override
            public void call(Object o) {
                handleSettlement((ShoppingCartSettlementEvent) o);
            }

            public void handleSettlement(ShoppingCartSettlementEvent event) {
                finishRefresh();
            }
        });
    }


    /**
     * The generated binding routes clicks on these four views here through debouncing listeners.
     */
    @OnClick({R.id.cl_empty_view, R.id.btn_total_selection, R.id.btn_settlement, R.id.btn_home})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_home:
                // Both branches post switch event 0; only a source other than 1 also starts
                // MainActivity.
                if (source == 1) {
                    AppStateUtils.postSwitchViewEvent(0);
                } else {
                    AppStateUtils.postSwitchViewEvent(0);
                    MainActivity.start(getActivity());
                }
                break;
            case R.id.btn_total_selection:
                presenter.toggleSelectAll();
                break;
            case R.id.btn_settlement:
                // Set when any selected item has goodsPutaway 0; such items block settlement but
                // not deletion in manage mode.
                boolean goodsPutaway = false;
                for (ShoppingCartItemBean goods : presenter.getSelectedItems()) {
                    if (goods.getGoodsPutaway() == 0) {
                        goodsPutaway = true;
                        break;
                    }
                }
                if (goodsPutaway && !presenter.isManageMode()) {
                    ToastUtils.showShort("已过期商品不能结算");
                    return;
                }
                // Reads the shown total back as a number, so a zero total stops the click before
                // the manage-mode branch; deletion is therefore reached only when the selected
                // total is above 0.
                if (Double.valueOf(tvPrice.getText().toString()) <= 0) {
                    return;
                }

                if (presenter.isManageMode()) {
                    presenter.deleteSelected();
                    return;
                }

                // Returns when the built settlement bean holds no list or an empty one;
                // buildSettlementBean is called again for each check and for the start call.
                if (presenter.buildSettlementBean().getList() == null || presenter.buildSettlementBean().getList().size() <= 0) {
                    return;
                }

                SettlementActivity.start(getActivity(), 6, 0, "", presenter.buildSettlementBean(), 3, presenter.getSelectedIdsJson(), 0, 0);
                break;
            default:
                break;
        }
    }

    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            // The boolean passed to loadCartList tells a pull-down refresh (true) from a pull-up
            // load (false).
            presenter.loadCartList(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.loadCartList(false);
        }
    }


    public void onRefreshDone() {
        finishRefresh();
    }

    // 有商品时显示列表和删除按钮，无商品时显示空视图
    @Override
    public void updateEmptyState() {
        llData.setVisibility(presenter.isLoaded() ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the title bar's right slot laid out while the cart is
        // empty.
        rightText.setVisibility(presenter.isLoaded() ? View.VISIBLE : View.INVISIBLE);
        clEmptyView.setVisibility(presenter.isLoaded() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateSelectAll() {
        ivTotalSelection.setSelected(presenter.isSelectAll());
    }

    @Override
    public void updatePrice() {
        tvPrice.setText(AppStateUtils.formatPrice(presenter.getTotalPrice()));
    }

    @Override
    public void updateEditMode() {
        // In manage mode the total row is hidden, the bottom button reads delete and the right
        // title text switches to R.string.dome; otherwise the reverse.
        if (presenter.isManageMode()) {
            tvTotal.setVisibility(View.INVISIBLE);
            tvRmb.setVisibility(View.INVISIBLE);
            tvPrice.setVisibility(View.INVISIBLE);
            btnSettlement.setText(getContext().getString(R.string.delete));
            rightText.setText(getContext().getString(R.string.dome));
        } else {
            tvTotal.setVisibility(View.VISIBLE);
            tvRmb.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            btnSettlement.setText(getContext().getString(R.string.settlement));
            rightText.setText(getContext().getString(R.string.delete));
        }
    }

    private void updateLeftButton() {
        leftButton.setVisibility(source == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // refreshLayout is nulled by the binding's unbind, so calls after that do nothing; true
        // ends the pull-down refresh, false ends load-more.
        if (refreshLayout != null) {
            if (refreshing) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null) {
            // Calls startRefresh on the layout; onHiddenChanged, initView, onRefreshDone and the
            // settlement event all go through here.
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onTitleBarClick(View view, int position, String text) {
        // Position 2 closes the host activity except when source is 1; position 3 toggles manage
        // mode only once the cart is loaded, first calling setSelectAll(false), then redraws
        // through updateEditMode.
        if (position == 2) {
            if (source == 1) return;
            getActivity().finish();
        }

        if (position == 3) {
            if (!presenter.isLoaded()) return;
            presenter.setSelectAll(false);
            presenter.toggleManageMode();
            updateEditMode();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }
}
