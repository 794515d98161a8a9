/*
 * Menu presenter callback that routes menu close and submenu open events back to the AppCompat
 * delegate d_2, finding the affected panel among its panel states.
 */
package valvovia;

import android.view.Window;

import androidx.appcompat.app.AppCompatDelegateImpl$PanelFeatureState;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class MenuPresenterCallback implements MenuPresenter.Callback {
    public final androidx.appcompat.app.d_2 delegate;

    public MenuPresenterCallback(androidx.appcompat.app.d_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Panels are matched on h against the root menu even when a submenu closes; a submenu
        // close calls i and then k with true, a root close passes allMenusAreClosing to k, and no
        // match does nothing.
        MenuBuilder rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        androidx.appcompat.app.d_2 delegate = this.delegate;
        MenuBuilder panelMenu = isSubMenu ? rootMenu : menu;
        AppCompatDelegateImpl$PanelFeatureState[] panels = delegate.P;
        int panelCount = panels != null ? panels.length : 0;
        AppCompatDelegateImpl$PanelFeatureState panel = null;
        // Find the panel that hosts the menu being closed
        for (int i = 0; i < panelCount; i++) {
            AppCompatDelegateImpl$PanelFeatureState candidate = panels[i];
            if (candidate != null && candidate.h == panelMenu) {
                panel = candidate;
                break;
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.i(panel.a, panel, rootMenu);
                delegate.k(panel, true);
            } else {
                delegate.k(panel, allMenusAreClosing);
            }
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        Window.Callback cb;
        if (subMenu == subMenu.getRootMenu() && this.delegate.J
                && (cb = this.delegate.m.getCallback()) != null && !this.delegate.U) {
            cb.onMenuOpened(108, subMenu);
        }
        return true;
    }
}
