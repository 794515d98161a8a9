/*
 * Connects a remote cast player to the platform MediaRouter2. It registers transfer and route
 * callbacks through executors built on a main-looper handler, and it reports the remote device
 * from the router's current controllers. Call startListening to begin receiving events;
 * stopListening unregisters both callbacks and clears the handler.
 */
package valvovia;

import android.content.Context;
import android.media.MediaRouter2;
import android.media.RouteDiscoveryPreference;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.cast.RemoteCastPlayer;
import androidx.media3.common.DeviceInfo;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;

public final class MediaRouterCastController {
    public final Handler handler;
    public final RouteCallback routeCallback;
    public final RemoteCastPlayer castPlayer;
    public final MediaRouter2 router;
    public final TransferCallback transferCallback;

    public MediaRouterCastController(RemoteCastPlayer remoteCastPlayer, Context context) {
        this.castPlayer = remoteCastPlayer;
        this.router = MediaRouter2.getInstance(context);
        this.transferCallback = new TransferCallback(this);
        this.routeCallback = new RouteCallback();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final DeviceInfo getRemoteDeviceInfo() {
        List<MediaRouter2.RoutingController> controllers = this.router.getControllers();
        int size = controllers.size();
        // The system controller comes first in the list, so exactly two controllers means one
        // remote session, at index 1. Any other count, such as one or three, gives the empty
        // remote info.
        if (size != 2) {
            return RemoteCastPlayer.DEVICE_INFO_REMOTE_EMPTY;
        }
        // Playback type 1 is remote playback, reported with a maximum volume of 20 and the remote
        // controller's id.
        return new DeviceInfo.Builder(1).setMaxVolume(20).setRoutingControllerId(controllers.get(1).getId()).build();
    }

    public final void startListening() {
        MediaRouter2 mediaRouter2 = this.router;
        Handler handler = this.handler;
        Objects.requireNonNull(handler);
        mediaRouter2.registerTransferCallback(new HandlerExecutor(handler, 0), this.transferCallback);
        // The discovery preference names no route features and no active scan, so the route
        // callback is registered without requesting discovery of any routes.
        this.router.registerRouteCallback(new HandlerExecutor(this.handler, 0), this.routeCallback, new RouteDiscoveryPreference.Builder(ImmutableList.of(), false).build());
    }

    public final void stopListening() {
        this.router.unregisterTransferCallback(this.transferCallback);
        this.router.unregisterRouteCallback(this.routeCallback);
        // Passing null removes every pending callback and message on the handler, so nothing
        // already queued runs after stopping.
        this.handler.removeCallbacksAndMessages(null);
    }
}
