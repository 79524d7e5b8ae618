// Stand-in for XPopup 1.6's PopupPosition (com.lxj.xpopup), which Maven Central does not serve:
// the side a drawer popup opens from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right
}
