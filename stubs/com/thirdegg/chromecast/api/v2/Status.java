// Stand-in for the outside library com.thirdegg chromecast-java-api-v2 (not served by Maven
// Central): a device status with the applications it runs.
package com.thirdegg.chromecast.api.v2;

import java.util.List;

public class Status {
    public final List<Application> applications;

    public Status(List<Application> applications) {
        this.applications = applications;
    }
}
