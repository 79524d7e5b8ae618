/*
 * Groups an empty model, view and abstract presenter, whose type parameters tie the presenter to
 * this contract's own view and model interfaces.
 */
package com.valrovex.topten.ui.home.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

/**
 * 团购列表
 */
public interface GroupListContract {

    interface Model extends BaseModel {

    }

    interface GroupListView extends BaseView {

    }

    abstract class GroupListPresenter extends BasePresenter<GroupListView, Model> {

    }
}
