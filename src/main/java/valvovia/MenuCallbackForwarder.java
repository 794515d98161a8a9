/*
 * Relays menu presenter events to the callback currently held by the wrapped menu view, after
 * updating that view's own state first.
 */
package valvovia;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

public final class MenuCallbackForwarder implements MenuPresenter.Callback {
    public final androidx.appcompat.widget.d_2 menuView;

    public MenuCallbackForwarder(androidx.appcompat.widget.d_2 menuView) {
        this.menuView = menuView;
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter.Callback
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        // Closing a submenu also closes its root menu, with false passed to close, before the
        // view's callback is told.
        if (menuBuilder instanceof SubMenuBuilder) {
            menuBuilder.getRootMenu().close(false);
        }
        // The callback is read on each event, so a callback set on the view later is still used.
        MenuPresenter.Callback callback = this.menuView.getCallback();
        if (callback != null) {
            callback.onCloseMenu(menuBuilder, z);
        }
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter.Callback
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        androidx.appcompat.widget.d_2 menuView = this.menuView;
        // A menu identical to the one d_2.d returns for this view is not handled as a submenu:
        // nothing is recorded and false is returned.
        if (menuBuilder == androidx.appcompat.widget.d_2.d(menuView)) {
            return false;
        }
        // Stores the submenu item's id in the view's w field; the cast requires every other menu
        // reaching this point to be a SubMenuBuilder.
        menuView.w = ((SubMenuBuilder) menuBuilder).getItem().getItemId();
        MenuPresenter.Callback callback = menuView.getCallback();
        if (callback != null) {
            return callback.onOpenSubMenu(menuBuilder);
        }
        return false;
    }
}
