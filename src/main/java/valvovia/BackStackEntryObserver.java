/*
 * Keeps a navigation back stack entry in a shared list while its lifecycle is started. ON_START
 * adds it once, ON_STOP removes it, and in persistent mode every event first adds it back if it is
 * absent.
 */
package valvovia;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class BackStackEntryObserver implements LifecycleEventObserver {
    public final boolean persistent;
    public final List backStack;
    public final NavBackStackEntry entry;

    public BackStackEntryObserver(NavBackStackEntry entry, List backStack, boolean persistent) {
        this.persistent = persistent;
        this.backStack = backStack;
        this.entry = entry;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // This runs before the ON_STOP check, so a persistent entry still leaves the list on
        // ON_STOP, but any later event such as ON_DESTROY puts it back. The contains checks keep
        // the entry from appearing twice.
        if (persistent && !backStack.contains(entry)) {
            backStack.add(entry);
        }
        if (event == Lifecycle.Event.ON_START && !backStack.contains(entry)) {
            backStack.add(entry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // Only one occurrence is removed, which is enough because the adds above never
            // duplicate the entry.
            backStack.remove(entry);
        }
    }
}
