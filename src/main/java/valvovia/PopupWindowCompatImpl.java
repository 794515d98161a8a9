/*
 * Static helper that sets a PopupWindow's touch-modal flag; @DoNotInline keeps the call in its own
 * method.
 */
package valvovia;

import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupWindowCompatImpl {
    @DoNotInline
    public static void setTouchModal(PopupWindow popupWindow, boolean touchModal) {
        popupWindow.setTouchModal(touchModal);
    }
}
