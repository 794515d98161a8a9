// Stand-in for the outside library com.thirdegg chromecast-java-api-v2 (not served by Maven
// Central): a request sent to a cast device; the library gives each one an id before sending it.
package com.thirdegg.chromecast.api.v2;

public interface Request {
    Long getRequestId();

    void setRequestId(long requestId);
}
