/*
 * JavaScript bridge that relays peering state changes from the page to the event sink: the peering
 * mode, and peer connections opening and closing.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.events.TeleportEvents;
import com.dorsaren.sdk.model.PeeringMode;
import com.dorsaren.sdk.utils.Logger;

/**
 * Interface for peering
 */
public class PeeringInterface {
    public TeleportEvents events;

    public PeeringInterface(final TeleportEvents events) {
        this.events = events;
    }

    @JavascriptInterface
    public void peeringModeChanged(final int mode) {
        Logger.i(this.getClass().getSimpleName(), "Peering mode changed" + mode);
        // The page must send the enum ordinal. A value of 0 selects the first PeeringMode
        // constant, and a value outside the range throws ArrayIndexOutOfBoundsException.
        events.onPeeringModeChanged(PeeringMode.values()[mode]);
    }

    @JavascriptInterface
    public void peerOpenConnection(final String peerId) {
        events.onPeerConnected(peerId);
    }

    @JavascriptInterface
    public void peerCloseConnection(final String peerId) {
        events.onPeerDisconnected(peerId);
    }
}
