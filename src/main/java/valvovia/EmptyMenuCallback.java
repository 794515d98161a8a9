/*
 * Menu presenter callback that does nothing: closing a menu is ignored and every submenu open
 * request gets false, meaning it was not handled here.
 */
package valvovia;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class EmptyMenuCallback implements MenuPresenter.Callback {
    @Override // androidx.appcompat.view.menu.MenuPresenter.Callback
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter.Callback
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }
}
