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

    public BackStackEntryObserver(NavBackStackEntry navBackStackEntry, List list, boolean z) {
        this.persistent = z;
        this.backStack = list;
        this.entry = navBackStackEntry;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        boolean z = this.persistent;
        List list = this.backStack;
        NavBackStackEntry navBackStackEntry = this.entry;
        // Runs on every event, before the ON_STOP check, so even a persistent entry leaves the
        // list on ON_STOP and returns on the next event.
        if (z && !list.contains(navBackStackEntry)) {
            list.add(navBackStackEntry);
        }
        // The contains checks keep the entry from being listed twice.
        if (event == Lifecycle.Event.ON_START && !list.contains(navBackStackEntry)) {
            list.add(navBackStackEntry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            list.remove(navBackStackEntry);
        }
    }
}
