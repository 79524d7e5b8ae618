// Stand-in for Ntalker's chat SDK (cn.xiaoneng, not served on Maven Central). The chat service is not
// rebuilt: this keeps the site and the logged-in user and opens nothing. Calls answer 0 for done and
// CHAT_UNAVAILABLE for a chat or action that can't be started.
package cn.xiaoneng.uiapi;

import android.content.Context;

import cn.xiaoneng.coreapi.ChatParamsBody;

public final class Ntalker {
    private static final int OK = 0;
    private static final int CHAT_UNAVAILABLE = -1;
    private static final Ntalker INSTANCE = new Ntalker();

    private String siteId;
    private String userId;
    private String userName;
    private int userLevel;

    private Ntalker() {
    }

    public static Ntalker getBaseInstance() {
        return INSTANCE;
    }

    public int initSDK(Context context, String siteId, String sdkKey) {
        this.siteId = siteId;
        return OK;
    }

    public int login(String userId, String userName, int userLevel) {
        this.userId = userId;
        this.userName = userName;
        this.userLevel = userLevel;
        return OK;
    }

    public int logout() {
        userId = null;
        userName = null;
        userLevel = 0;
        return OK;
    }

    public int startChat(Context context, String settingId, String chatId, ChatParamsBody body) {
        return CHAT_UNAVAILABLE;
    }

    public int startAction_goodsDetail(String settingId, String chatId, String goodsUrl, String goodsParam) {
        return CHAT_UNAVAILABLE;
    }
}
