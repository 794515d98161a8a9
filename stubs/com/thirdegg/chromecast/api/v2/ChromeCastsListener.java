// Stand-in for the outside library com.thirdegg chromecast-java-api-v2 (not served by Maven
// Central): told of devices that discovery finds or loses.
package com.thirdegg.chromecast.api.v2;

public interface ChromeCastsListener {
    void newChromeCastDiscovered(ChromeCast chromeCast);

    void chromeCastRemoved(ChromeCast chromeCast);
}
