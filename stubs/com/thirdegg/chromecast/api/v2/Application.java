// Stand-in for the outside library com.thirdegg chromecast-java-api-v2 (not served by Maven
// Central): an application running on a cast device.
package com.thirdegg.chromecast.api.v2;

public class Application {
    public final String id;

    public Application(String id) {
        this.id = id;
    }
}
