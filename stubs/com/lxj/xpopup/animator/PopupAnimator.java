// Stand-in for XPopup 1.6's PopupAnimator (com.lxj.xpopup), which Maven Central does not serve:
// an animation a popup may run when it is shown and dismissed (the app's popups return none).
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {

    public abstract void animateShow();

    public abstract void animateDismiss();
}
