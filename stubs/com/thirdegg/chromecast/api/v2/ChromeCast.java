// Stand-in for the outside library com.thirdegg chromecast-java-api-v2 (a fork of the Chromecast
// v2 protocol client; not served by Maven Central): a cast device with only the members the tree
// calls. Without the protocol client no device answers: its status lists no applications and
// launching an application fails.
package com.thirdegg.chromecast.api.v2;

import java.io.IOException;
import java.util.Collections;

public class ChromeCast {
    private final String address;
    private String name;
    private String title;

    public ChromeCast(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    /** The name the device was discovered under. */
    public String getCastName() {
        return name;
    }

    public Status getStatus() throws IOException {
        return new Status(Collections.<Application>emptyList());
    }

    public Application getRunningApp() throws IOException {
        Status status = getStatus();
        return status.applications.isEmpty() ? null : status.applications.get(0);
    }

    public Status launchApp(String appId) throws IOException {
        throw new IOException("No Chromecast protocol client: cannot launch " + appId + " on " + address);
    }
}
