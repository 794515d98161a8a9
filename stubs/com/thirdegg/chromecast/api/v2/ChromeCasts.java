// Stand-in for the outside library com.thirdegg chromecast-java-api-v2 (not served by Maven
// Central): device discovery. Without the library's mDNS discovery no device is ever found;
// registered listeners are kept but never called.
package com.thirdegg.chromecast.api.v2;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChromeCasts {
    private static final List<ChromeCastsListener> LISTENERS = new CopyOnWriteArrayList<>();

    private ChromeCasts() {
    }

    public static void startDiscovery(InetAddress address) throws IOException {
    }

    public static void stopDiscovery() throws IOException {
    }

    public static void registerListener(ChromeCastsListener listener) {
        if (listener != null) {
            LISTENERS.add(listener);
        }
    }
}
