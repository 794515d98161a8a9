/*
 * Drag-to-open listener for several appcompat popups, where classId decides how the owner object
 * is cast and used. getPopup names the popup that receives forwarded touches, onForwardingStarted
 * shows it and onForwardingStopped dismisses it. Owner types by id are b_2 for 0,
 * ActivityChooserView for 1, ListPopupWindow for 2 and PopupMenu for 3.
 */
package valvovia;

import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.ForwardingListener;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.PopupMenu;

public final class PopupForwardingListener extends ForwardingListener {
    public final int classId;
    public final Object owner;

    @Override // androidx.appcompat.widget.ForwardingListener
    public final ShowableListMenu getPopup() {
        switch (this.classId) {
            case 0:
                MenuPopupHelper menuPopupHelper = ((androidx.appcompat.widget.b_2) this.owner).b.r;
                // Yields null when no helper is set, rather than dereferencing it.
                return menuPopupHelper == null ? null : menuPopupHelper.getPopup();
            case 1:
                return ((ActivityChooserView) this.owner).getListPopupWindow();
            case 2:
                return (ListPopupWindow) this.owner;
            default:
                // Any id other than 0 to 2, including negatives, is cast to PopupMenu here.
                return ((PopupMenu) this.owner).d.getPopup();
        }
    }

    @Override // androidx.appcompat.widget.ForwardingListener
    public boolean onForwardingStarted() {
        switch (this.classId) {
            case 0:
                ((androidx.appcompat.widget.b_2) this.owner).b.m();
                return true;
            case 1:
                ((ActivityChooserView) this.owner).showPopup();
                return true;
            case 2:
            default:
                // Id 2, whose owner is itself the popup, uses the base behaviour. So do ids
                // outside 0 to 3, even though getPopup treats them as PopupMenu owners.
                return super.onForwardingStarted();
            case 3:
                ((PopupMenu) this.owner).show();
                return true;
        }
    }

    @Override // androidx.appcompat.widget.ForwardingListener
    public boolean onForwardingStopped() {
        switch (this.classId) {
            case 0: {
                androidx.appcompat.widget.d_2 presenter = ((androidx.appcompat.widget.b_2) this.owner).b;
                // A non-null t returns false before h runs, so forwarding is not reported as
                // stopped.
                if (presenter.t != null) {
                    return false;
                }
                presenter.h();
                return true;
            }
            case 1:
                ((ActivityChooserView) this.owner).dismissPopup();
                return true;
            case 2:
            default:
                return super.onForwardingStopped();
            case 3:
                ((PopupMenu) this.owner).dismiss();
                return true;
        }
    }

    /**
     * The base constructor receives the view the listener serves. The owner must match the type
     * expected for classId, or the casts in all three methods throw.
     */
    public PopupForwardingListener(View view, int i, Object obj) {
        super(view);
        this.classId = i;
        this.owner = obj;
    }
}
