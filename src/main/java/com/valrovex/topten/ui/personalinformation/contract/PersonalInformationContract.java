/*
 * Declares a profile screen: the presenter loads the user info and sends edits, and results reach
 * the view as a raw BaseRespose through showResult. onRequestFinished is a separate completion
 * signal.
 */
package com.valrovex.topten.ui.personalinformation.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

public interface PersonalInformationContract {
    interface PersonalInformationView extends BaseView{
        void showResult(BaseRespose result);
        void onRequestFinished();
    }

    interface Model extends BaseModel{
        /**
         * Takes no session id, unlike the two update calls.
         */
        rx.Observable<BaseRespose> fetchUserInfo();
        /**
         * uploadAvatar sends the avatar as a multipart file. updateUserInfo posts head, nick, sex and
         * birthday, and the single-field updates send the other three as empty strings.
         */
        rx.Observable<BaseRespose> uploadAvatar(String sessionId, String avatarPath);
        rx.Observable<BaseRespose> updateUserInfo(String sessionId, String head, String nick, String sex, String birthday);
    }

    abstract class PersonalInformationPresenter extends BasePresenter<PersonalInformationView, Model>{
        /**
         * Sends head as a String value, while uploadAvatar below takes a local path, so the two
         * are separate calls.
         */
        public abstract void updateHead(String head);

        public abstract void updateInfo(String head, String nick, String sex, String birthday);

        public abstract void updateSex(String sex);

        public abstract void loadUserInfo();

        public abstract void updateNickname(String nick);
        public abstract void updateBirthday(String birthday);
        /**
         * The presenter method takes only the path; the session id for the model call has to come
         * from the presenter.
         */
        public abstract void uploadAvatar(String avatarPath);
    }
}
