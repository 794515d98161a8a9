/*
 * When the popup is dismissed, detaches the given global layout listener from the host view's tree
 * observer.
 */
package valvovia;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final LayoutListener layoutListener;
    public final PopupHost host;

    public PopupDismissListener(PopupHost popupHost, LayoutListener layoutListener) {
        this.host = popupHost;
        this.layoutListener = layoutListener;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.host.view.getViewTreeObserver();
        // The null check covers the observer lookup. removeGlobalOnLayoutListener is the older
        // platform name for removeOnGlobalLayoutListener.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
