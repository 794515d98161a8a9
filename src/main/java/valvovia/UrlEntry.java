/*
 * Holds a URL together with an int status and a long timeout, all final fields set once.
 */
package valvovia;

import java.net.URL;

public final class UrlEntry {
    public final int status;
    public final long timeout;
    public final URL url;

    public UrlEntry(int status, URL url, long timeout) {
        this.status = status;
        this.url = url;
        this.timeout = timeout;
    }
}
