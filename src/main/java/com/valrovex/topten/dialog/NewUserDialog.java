/*
 * Builds and shows a dialog for a new-user notice. The dialog has the notice title, an optional
 * timestamp cut to its first ten characters, the notice HTML in a WebView, and a detail button.
 * The button closes the dialog and opens a web page whose address carries the notice id and the
 * current session id. The context must be an Activity, because the button handler casts it.
 */
package com.valrovex.topten.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.NewUserNotice;
import com.valrovex.topten.ui.personalinformation.activity.CommonWebViewActivity;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.LogUtils;

public class NewUserDialog {
    public static void showNewUserDialog(Context context, NewUserNotice notice) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_new_user_layout, null);
        final Dialog dialog = new Dialog(context);
        // The dialog cannot be cancelled by the back key or an outside tap, so in the shown code
        // only the detail button closes it.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(layoutView);
        TextView title = layoutView.findViewById(R.id.title_text);
        title.setText(notice.getTitle());
        // A timestamp longer than ten characters shows only its first ten. A shorter or empty
        // value leaves the datetime view with its layout text.
        if (!StringUtils.isEmpty(notice.getCreate_time()) && notice.getCreate_time().length() > 10) {
            TextView datetime = layoutView.findViewById(R.id.datetime);
            datetime.setText(notice.getCreate_time().substring(0, 10));
        }
        WebView tvArticle = layoutView.findViewById(R.id.tvArticle);

        // This style rule caps images at the WebView's width, so wide pictures in the notice
        // shrink to fit instead of overflowing sideways.
        String header = "<style type=\"text/css\">img {max-width: 100%;}</style>";
        String content = header + notice.getNoticeContent();
        tvArticle.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        Button btn_detail = (Button) layoutView.findViewById(R.id.btn_detail);
        btn_detail.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The address is built by plain concatenation of the notice id, the session id and
                // a fixed headerStatus=2.
                String url = "" + notice.getId() + "&sessionId=" + AppStateUtils.getSessionId() + "&headerStatus=2";
                LogUtils.logDebug("" + notice.getId());
                CommonWebViewActivity.start((Activity) context, "", url);
            }
        });
        dialog.show();
    }
}
