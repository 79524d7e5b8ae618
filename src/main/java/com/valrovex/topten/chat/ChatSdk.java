/*
 * Static pass-through methods that send chat setup, user login and logout, and chat windows to the
 * imported chat library's shared base instance, returning each call's integer result unchanged.
 */
package com.valrovex.topten.chat;

import android.content.Context;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

public class ChatSdk {
    /**
     * The context and both credential strings go straight to the library; the returned code is not
     * interpreted here, so callers must check it themselves.
     */
    public static int initSdk(Context context, String siteId, String sdkKey){
        return Ntalker.getBaseInstance().initSDK(context, siteId, sdkKey);
    }
    public static int login(String userId, String userName, int userLevel){
        return Ntalker.getBaseInstance().login(userId, userName, userLevel);
    }
    public static int logout(){
        return Ntalker.getBaseInstance().logout();
    }
    public static int startChat(Context context, String settingId, String chatId, ChatParamsBody body){
        return Ntalker.getBaseInstance().startChat(context, settingId, chatId, body);
    }
    public static int startGoodsDetail(String settingId, String chatId, String goodsUrl, String goodsParam){
        return Ntalker.getBaseInstance().startAction_goodsDetail(settingId, chatId, goodsUrl, goodsParam);
    }
    public static void startSession(Context context, String personalcontentId, String vipId, String vipName){
    }
}
