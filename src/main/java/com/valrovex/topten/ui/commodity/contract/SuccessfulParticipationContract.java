/*
 * Empty view, presenter and model roles for the participation result screen, present only to give
 * the fragment its generic types.
 */
package com.valrovex.topten.ui.commodity.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;

public interface SuccessfulParticipationContract {
    interface SuccessfulParticipationView extends BaseView {

    }

    abstract class SuccessfulParticipationPresenter extends BasePresenter<SuccessfulParticipationView, Model> {

    }

    interface Model extends BaseModel {
    }

}
