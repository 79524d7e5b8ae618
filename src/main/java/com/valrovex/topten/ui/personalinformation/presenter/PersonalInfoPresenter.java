package com.valrovex.topten.ui.personalinformation.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.personalinformation.contract.PersonalInformationContract;
import com.valrovex.topten.utils.AppStateUtils;

public class PersonalInfoPresenter extends PersonalInformationContract.PersonalInformationPresenter {
    @Override
    public void updateInfo(String nickname, String remark, String birthday, String phone) {
        // Sends all four fields in one call. The message is shown whatever the result, but
        // onRequestFinished runs only on success.
        rxManager.add(model.updateUserInfo(AppStateUtils.getSessionId(), nickname, remark, birthday, phone)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose db) {
                        super.onSuccess(db);
                        view.showMessage(db.desc);
                        if (db.success()) {
                            view.onRequestFinished();
                        }
                    }
                }));
    }

    @Override
    public void updateNickname(String nickname) {
        // Only the nickname is filled in. The other three fields go out as empty strings, and the
        // three setters below follow the same pattern.
        updateInfo(nickname,"","","");
    }

    @Override
    public void updateBirthday(String s) {
        updateInfo("","",s,"");
    }

    @Override
    public void updateSignature(String s) {
        updateInfo("",s,"","");
    }

    @Override
    public void updatePhone(String s) {
        updateInfo("","","",s);
    }

    @Override
    public void updateEmail(String s) {
        rxManager.add(model.updateField(AppStateUtils.getSessionId(), s)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose db) {
                        super.onSuccess(db);
                        view.showMessage(db.desc);
                        if (db.success()) {
                            view.onRequestFinished();
                        }
                    }
                }));
    }

    @Override
    public void loadUserInfo() {
        // The whole response goes to showUserInfo without checking success(), so the view gets
        // failures too.
        rxManager.add(model.fetchUserInfo()
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose db) {
                        super.onSuccess(db);
                        view.showResult(db);
                    }
                }));
    }
}
