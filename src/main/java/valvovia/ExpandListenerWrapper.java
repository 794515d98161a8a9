/*
 * Adapter for action-view expand and collapse events. Each callback passes the incoming MenuItem
 * through wrapper.a and hands whatever that returns to the wrapped listener, returning the
 * listener's answer unchanged.
 */
package valvovia;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

public final class ExpandListenerWrapper implements MenuItem.OnActionExpandListener {

    public final MenuItem.OnActionExpandListener listener;
    public final MenuItemWrapperICS wrapper;

    public ExpandListenerWrapper(MenuItemWrapperICS menuItemWrapperICS, MenuItem.OnActionExpandListener onActionExpandListener) {
        this.wrapper = menuItemWrapperICS;
        this.listener = onActionExpandListener;
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        MenuItemWrapperICS menuItemWrapperICS = this.wrapper;
        // Collapse and expand take the same path, so the wrapped listener's boolean alone decides
        // whether the item collapses or expands.
        return this.listener.onMenuItemActionCollapse(menuItemWrapperICS.a(menuItem));
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        MenuItemWrapperICS menuItemWrapperICS = this.wrapper;
        return this.listener.onMenuItemActionExpand(menuItemWrapperICS.a(menuItem));
    }
}
