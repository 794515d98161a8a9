/*
 * Orders MediaRouter routes by display name, ignoring case, through one shared stateless instance.
 */
package valvovia;

import androidx.mediarouter.media.MediaRouter;

import java.util.Comparator;

public final class RouteNameComparator implements Comparator {
    public static final RouteNameComparator ROUTE_NAME_ORDER = new RouteNameComparator();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Names equal apart from case compare as 0, so a stable sort keeps such routes in their
        // relative order. A null name throws NullPointerException.
        return ((MediaRouter.RouteInfo) first).getName().compareToIgnoreCase(((MediaRouter.RouteInfo) second).getName());
    }
}
