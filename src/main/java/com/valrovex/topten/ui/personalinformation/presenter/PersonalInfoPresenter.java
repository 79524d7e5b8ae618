/*
 * Sends profile edits, an avatar upload and a profile fetch through the model. Each request is
 * wrapped in a ResultCallback and handed to rxManager. updateInfo is the one request for the four
 * profile fields, and each single-field setter routes into it with empty strings for the fields it
 * leaves out. Edits and the upload show the response's desc and call onRequestFinished only on
 * success, while loadUserInfo passes the whole response to showResult.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.personalinformation.contract.PersonalInformationContract;
import com.valrovex.topten.utils.AppStateUtils;

public class PersonalInfoPresenter extends PersonalInformationContract.PersonalInformationPresenter {
    @Override
    public void updateInfo(String head, String nick, String sex, String birthday) {
        // The session id is read from AppStateUtils at call time. The presenter keeps no session
        // state of its own.
        rxManager.add(model.updateUserInfo(AppStateUtils.getSessionId(), head, nick, sex, birthday)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose db) {
                        super.onSuccess(db);
                        // desc is shown for every response, failed or not. Only a successful one
                        // moves the view on through onRequestFinished.
                        view.showMessage(db.desc);
                        if (db.success()) {
                            view.onRequestFinished();
                        }
                    }
                }));
    }

    @Override
    public void updateHead(String head) {
        // Only the head is filled in. The other three fields go out as empty strings, and the
        // three setters below follow the same pattern.
        updateInfo(head,"","","");
    }

    @Override
    public void updateSex(String sex) {
        updateInfo("","",sex,"");
    }

    @Override
    public void updateNickname(String nick) {
        updateInfo("",nick,"","");
    }

    @Override
    public void updateBirthday(String birthday) {
        updateInfo("","","",birthday);
    }

    @Override
    public void uploadAvatar(String avatarPath) {
        rxManager.add(model.uploadAvatar(AppStateUtils.getSessionId(), avatarPath)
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
        rxManager.add(model.fetchUserInfo()
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose db) {
                        super.onSuccess(db);
                        // There is no success() check here, so showResult receives failed
                        // responses as well as good ones.
                        view.showResult(db);
                    }
                }));
    }
}
