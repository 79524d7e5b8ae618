/*
 * Builds the settings menu as button rows in a RecyclerView, turns each row click into navigation
 * or cache clearing, and forwards logout and account cancellation to the model. bindRecyclerView
 * must run first, because it creates the adapter that initButtons and bindItemClicks both use.
 * Network calls are added to rxManager and answered through ResultCallback subclasses, which call
 * the base handler before updating the view.
 */
package com.valrovex.topten.ui.me.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.DataCleanManager;
import com.valrovex.common.commonutils.GlideCacheUtil;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.ButtonBean;
import com.valrovex.topten.ui.me.activity.AgreementUserActivity;
import com.valrovex.topten.ui.me.activity.ChangePasswordActivity;
import com.valrovex.topten.ui.me.activity.PushNotificationSettingsActivity;
import com.valrovex.topten.ui.me.adapter.SetUpAdapter;
import com.valrovex.topten.ui.me.contract.SetUpContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class SetUpPresenter extends SetUpContract.SetUpPresenter {

    private SetUpAdapter adapter;
    private List<ButtonBean> buttons = new ArrayList<>();

    public void bindRecyclerView(RecyclerView recyclerView) {

        // The adapter starts over the empty buttons list; its rows are supplied afterwards by
        // initButtons.
        adapter = new SetUpAdapter(context, R.layout.adapter_set_up, buttons);
        recyclerView.setAdapter(adapter);

        // Both steps dereference adapter, so they must follow its creation here; calling either
        // earlier would throw a NullPointerException.
        initButtons();

        bindItemClicks();
    }

    private void initButtons() {
        // The ids given here are the keys matched in bindItemClicks, so changing one without
        // changing the switch leaves that row doing nothing.
        List<ButtonBean> list = new ArrayList<>();
        list.add(new ButtonBean(1, "修改密码"));
        list.add(new ButtonBean(2, "平台协议书"));
        list.add(new ButtonBean(4, "清除缓存"));
        adapter.replaceAll(list);
    }

    private void bindItemClicks() {
        adapter.setListener(new SetUpAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows are dispatched on the id of the clicked item, not on its position, so
                // reordering the list keeps each action with its label; ids with no case fall
                // through to default and do nothing.
                switch (adapter.getData().get(position).getId()) {
                    case 1:
                        // Each navigation case casts context to Activity, so the presenter must
                        // hold an Activity or this throws ClassCastException.
                        ChangePasswordActivity.launch((Activity)context);
                        break;
                    case 2:
                        AgreementUserActivity.start((Activity)context);
                        break;
                    case 3:
                        PushNotificationSettingsActivity.start((Activity)context);
                        break;
                    case 4:
                        // Clears the app's internal cache and then Glide's image caches before
                        // confirming to the user.
                        DataCleanManager.cleanInternalCache(context);
                        GlideCacheUtil.getInstance().clearImageAllCache(context);
                        view.showMessage("清除成功");
                        break;
                    default:
                        break;

                }

            }

        });
    }

    @Override
    public void logout() {
        // With no session id there is nothing to send, so the view is told to finish at once
        // rather than left waiting.
        if (StringUtils.isEmpty(AppStateUtils.getSessionId())) {
            view.showLogoutSuccess();
            return;
        }
        rxManager.add(model.logout(AppStateUtils.getSessionId()).subscribe(new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose baseRespose) {
                // The base handler runs before the view is updated, here and in onError.
                super.onSuccess(baseRespose);
                view.showMessage(baseRespose.desc);
                view.showLogoutSuccess();
            }

            @Override
            protected void onError(String err) {
                // The finish callback runs on error too, so the view gets showLogoutSuccess on
                // every path.
                super.onError(err);
                view.showLogoutSuccess();
            }
        }));


    }

    @Override
    public void cancelAccount() {
        // showCancellationStarted fires on any response, successful or not; on error only the base
        // callback handling runs.
        rxManager.add(model.cancelAccount(AppStateUtils.getUserId()).subscribe(new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose baseRespose) {
                super.onSuccess(baseRespose);
                view.showCancellationStarted();
            }
        }));
    }

}
