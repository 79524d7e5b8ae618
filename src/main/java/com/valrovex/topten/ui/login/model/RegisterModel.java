/*
 * Implements the registration Model, where each method forwards to one service request and applies
 * the shared scheduler transformer. sendCode, fetchPhoneInfo, registerWithInvite and
 * registerAccount use the primary environment, and fetchUserInfo and verifyRealName use the
 * secondary one. registerWithInvite is the only method that branches. It builds a string map of
 * extra fields, taken from the RegGetByPhoneBean when one is given or otherwise parsed from the
 * ampersand-separated key=value text in AppApplication.savedText, and then calls the matching
 * register overload.
 */
package com.valrovex.topten.ui.login.model;

import android.text.TextUtils;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.RealNameBean;
import com.valrovex.topten.bean.RegGetByPhoneBean;
import com.valrovex.topten.ui.login.contract.RegisterContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.HashMap;

import rx.Observable;

public class RegisterModel implements RegisterContract.Model {

    @Override
    public Observable<BaseRespose> sendCode(String phone) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getRegisterCode(phone)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<RegGetByPhoneBean>> fetchPhoneInfo(String phone) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getByPhone(phone)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<InformationBean>> registerWithInvite(RegGetByPhoneBean phoneBean, String province, String city, String area, String mobile, String password, String repeatPassword, String code, String invitationCode, String nick, String name, String idCard) {
        // The static field is read once at entry and never modified here; only this local copy is
        // rewritten below.
        String regContent = AppApplication.savedText;
        // Shared by both branches and sent as the request's map argument. HashMap accepts null
        // values, so a null bean field is stored as a null entry.
        HashMap<String, String> entity = new HashMap<>();
        if (phoneBean != null) {
            entity.put("id", phoneBean.id);
            entity.put("byUserId", phoneBean.byUserId);
            entity.put("invitationCode", phoneBean.invitationCode);
            entity.put("phone", phoneBean.phone);
            entity.put("user_task_id", phoneBean.user_task_id);
            entity.put("name", phoneBean.name);
            entity.put("idcard", phoneBean.idcard);

            // With a bean, the overload with the extra int 1 is used. The name and idCard
            // parameters are sent alongside the bean's own name and idcard entries in the map.
            return ApiClient.getApiService(Environment2.getPrimaryType())
                    .register(province, city, area, mobile, password, repeatPassword, code, invitationCode, nick,
                            String.valueOf(1), name, idCard, 1, entity)
                    .compose(RxSchedulers.applySchedulers());
        } else {
            // A null or empty savedText skips parsing, so the request goes out with an empty map.
            if (!TextUtils.isEmpty(regContent)) {
                // Removes every question mark anywhere in the text, not just a leading one. For
                // example, "?a=1&b=2" becomes "a=1&b=2", which the loop below turns into the
                // entries a=1 and b=2.
                regContent = regContent.replaceAll("\\?", "");
                String[] content = regContent.split("&");
                for (int i = 0; i < content.length; i++) {
                    // A piece without "=" is skipped. "a=" gives an empty value (the -1 limit keeps the
                    // trailing empty string); "a" or an empty piece split to one element and is
                    // skipped. For "a=b=c" only "b" is kept, and a
                    // repeated key keeps its last value.
                    String[] pair = content[i].split("=", -1);
                    if (pair.length > 1) {
                        entity.put(pair[0], pair[1]);
                    }
                }
            }
            // This path calls the register overload without the trailing int.
            return ApiClient.getApiService(Environment2.getPrimaryType())
                    .register(province, city, area, mobile, password, repeatPassword, code, invitationCode, nick,
                            String.valueOf(1), name, idCard, entity)
                    .compose(RxSchedulers.applySchedulers());
        }
    }

    @Override
    public Observable<BaseRespose> fetchUserInfo() {
        return ApiClient.getApiService(Environment2.getSecondaryType())
                .getNeedRealName()
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<RealNameBean>> verifyRealName(String idCard, String name, String mobile) {
        // The session id comes from AppStateUtils and is not a parameter of this method.
        return ApiClient.getApiService(Environment2.getSecondaryType())
                .realName(idCard, name, mobile, AppStateUtils.getSessionId())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<InformationBean>> registerAccount(String mobile, String code, String head, String nick, int type, String accessToken, String unionId, String name, String idCard) {
        // Sends the same bindThirdPartyLogin request as BindMobileModel.bindMobile, with the
        // arguments in the same order.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .bindThirdPartyLogin(mobile, code, head, nick, type, accessToken, unionId, name, idCard)
                .compose(RxSchedulers.applySchedulers());
    }
}
