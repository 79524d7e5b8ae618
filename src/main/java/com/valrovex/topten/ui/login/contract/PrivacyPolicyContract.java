/*
 * Declares presenter, model and view roles that add no methods to their base types, so all their
 * behavior comes from those bases.
 */
package com.valrovex.topten.ui.login.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

public interface PrivacyPolicyContract {

    abstract class PrivacyPolicyPresenter extends BasePresenter<PrivacyPolicyView, Model> {
    }

    interface Model extends BaseModel {

    }

    interface PrivacyPolicyView extends BaseView {

    }
}
