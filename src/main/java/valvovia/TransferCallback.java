/*
 * Keeps a cast player's device info in step with media route changes. When a route is transferred
 * or stopped, it rebuilds the device info from the controller and stores it in the player's field
 * N. Only when the new value differs from the old one does it send event 29 through the player's p
 * with a DeviceInfoEvent.
 */
package valvovia;

import android.media.MediaRouter2;

import androidx.media3.cast.RemoteCastPlayer;
import androidx.media3.common.DeviceInfo;

public final class TransferCallback extends MediaRouter2.TransferCallback {
    public final MediaRouterCastController controller;

    public TransferCallback(MediaRouterCastController controller) {
        super();
        this.controller = controller;
    }

    /**
     * Neither routing controller argument is used; the new value comes only from
     * controller.createDeviceInfo.
     */
    public final void onTransfer(MediaRouter2.RoutingController oldController, MediaRouter2.RoutingController newController) {
        MediaRouterCastController controller = this.controller;
        RemoteCastPlayer remoteCastPlayer = controller.castPlayer;
        // The old value is read before it is overwritten, so the comparison below sees the value
        // that listeners last received.
        DeviceInfo previousDeviceInfo = remoteCastPlayer.N;
        DeviceInfo createDeviceInfo = controller.createDeviceInfo();
        remoteCastPlayer.N = createDeviceInfo;
        // The equals check stops a repeat notification when a transfer leaves the device info
        // unchanged.
        if (!createDeviceInfo.equals(previousDeviceInfo)) {
            remoteCastPlayer.p.sendEvent(29, new DeviceInfoEvent(createDeviceInfo, 1));
        }
    }

    /**
     * Runs the same steps as onTransfer, and the stopped controller argument is not used.
     */
    public final void onStop(MediaRouter2.RoutingController routingController) {
        MediaRouterCastController controller = this.controller;
        RemoteCastPlayer remoteCastPlayer = controller.castPlayer;
        DeviceInfo previousDeviceInfo = remoteCastPlayer.N;
        DeviceInfo createDeviceInfo = controller.createDeviceInfo();
        remoteCastPlayer.N = createDeviceInfo;
        // As in onTransfer, listeners hear about the change only when the rebuilt info differs
        // from the stored one.
        if (!createDeviceInfo.equals(previousDeviceInfo)) {
            remoteCastPlayer.p.sendEvent(29, new DeviceInfoEvent(createDeviceInfo, 1));
        }
    }
}
