package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

public interface PersonalInformationContract {
    interface PersonalInformationView extends BaseView{
        /**
         * Receives the raw BaseRespose, so the view reads the result with no typed bean.
         */
        void showResult(BaseRespose result);
        void onRequestFinished();
    }

    interface Model extends BaseModel{
        rx.Observable<BaseRespose> fetchUserInfo();
        /**
         * updateField and fetchUserInfo take no token, unlike updateUserInfo, so single-field
         * updates and the full update send different arguments.
         */
        rx.Observable<BaseRespose> updateField(String field, String value);
        rx.Observable<BaseRespose> updateUserInfo(String token, String nickname, String birthday, String signature, String email);
    }

    abstract class PersonalInformationPresenter extends BasePresenter<PersonalInformationView, Model>{
        public abstract void updateNickname(String nickname);

        public abstract void updateInfo(String name, String datetime, String autograph,String email);

        public abstract void updateBirthday(String birthday);

        public abstract void loadUserInfo();

        public abstract void updateSignature(String signature);
        public abstract void updatePhone(String phone);
        public abstract void updateEmail(String email);
    }
}
