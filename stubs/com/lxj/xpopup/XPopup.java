// Stand-in for XPopup 1.6 (com.lxj.xpopup), which Maven Central does not serve.
// Written from the app's callers: the builder that configures a custom popup before it is shown.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private Boolean dismissOnTouchOutside;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether a tap outside the popup's content closes it (default: yes). */
        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** Applies this builder's settings to the popup and hands it back, not yet shown. */
        public BasePopupView asCustom(BasePopupView popupView) {
            if (dismissOnTouchOutside != null) {
                popupView.popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
            }
            return popupView;
        }
    }
}
