// Stand-in for XPopup 1.6's PopupInfo (com.lxj.xpopup), which Maven Central does not serve:
// the settings XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnTouchOutside = true;
}
