/*
 * Orders media routes by name, ignoring case, through one shared stateless instance; a null name
 * on either route throws NullPointerException.
 */
package valvovia;

import androidx.mediarouter.media.MediaRouter;

import java.util.Comparator;

public final class RouteNameComparator2 implements Comparator<MediaRouter.RouteInfo> {
    public static final RouteNameComparator2 INSTANCE = new RouteNameComparator2();

    @Override // java.util.Comparator
    public final int compare(MediaRouter.RouteInfo routeInfo, MediaRouter.RouteInfo otherRouteInfo) {
        return routeInfo.getName().compareToIgnoreCase(otherRouteInfo.getName());
    }
}
