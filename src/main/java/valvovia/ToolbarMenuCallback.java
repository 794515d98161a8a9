/*
 * Relays menu mode changes to a window callback. With the overflow menu showing it reports the
 * panel closed; otherwise it prepares the panel and reports it opened only if preparing succeeds.
 */
package valvovia;

import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public final class ToolbarMenuCallback implements MenuBuilder.Callback {
    public final androidx.appcompat.app.f_2 menuHost;

    public ToolbarMenuCallback(final androidx.appcompat.app.f_2 menuHost) {
        this.menuHost = menuHost;
    }

    @Override
    public final boolean onMenuItemSelected(final MenuBuilder menuBuilder, final MenuItem menuItem) {
        // Returns false, so no item selection is handled here.
        return false;
    }

    @Override
    public final void onMenuModeChange(final MenuBuilder menuBuilder) {
        final androidx.appcompat.app.f_2 menuHost = this.menuHost;
        final Window.Callback windowCallback = menuHost.b;
        if (menuHost.a.isOverflowMenuShowing()) {
            windowCallback.onPanelClosed(108, menuBuilder);
        }
        else if (windowCallback.onPreparePanel(0, null, menuBuilder)) {
            windowCallback.onMenuOpened(108, menuBuilder);
        }
    }
}
