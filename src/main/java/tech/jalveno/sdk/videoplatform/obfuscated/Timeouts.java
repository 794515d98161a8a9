/*
 * Exposes one fixed timeout of 30 seconds, converted once at class load to 30000 milliseconds.
 */
package tech.jalveno.sdk.videoplatform.obfuscated;

import java.util.concurrent.TimeUnit;

public abstract class Timeouts {
    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(30L);

    public static final long getTimeoutMillis() {
        return timeoutMillis;
    }
}
