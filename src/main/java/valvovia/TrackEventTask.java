/*
 * Runnable that carries the arguments for one of two static calls on e0 and makes that call when
 * run. The constructor used fixes kind: the Map and JSONObject form sets 1 and leads to e0.q,
 * while the all-String form sets 0 and leads to e0.t.
 */
package valvovia;

import java.util.Map;

import org.json.JSONObject;

public final class TrackEventTask implements Runnable {
    public final com.my.tracker.obfuscated.e0 tracker;
    public final String url;
    public final String token;
    /**
     * Typed as Object so both forms can share the field. run casts payload and extra back to
     * String for kind 0, or to Map and JSONObject for kind 1, which holds only while each
     * constructor keeps setting its own kind.
     */
    public final Object payload;
    public final int kind;

    public TrackEventTask(final com.my.tracker.obfuscated.e0 $tracker, final Map $payload, final JSONObject $extra, final String $url, final String $token, final String $eventName, final long $timestamp) {
        this.kind = 1;
        this.tracker = $tracker;
        this.payload = $payload;
        this.extra = $extra;
        this.url = $url;
        this.token = $token;
        this.eventName = $eventName;
        this.timestamp = $timestamp;
    }
    public final Object extra;
    public final String eventName;
    public final long timestamp;

    public TrackEventTask(final com.my.tracker.obfuscated.e0 $tracker, final String $url, final String $token, final String $eventName, final String $payload, final String $extra, final long $timestamp) {
        this.kind = 0;
        this.tracker = $tracker;
        this.url = $url;
        this.token = $token;
        this.eventName = $eventName;
        this.payload = $payload;
        this.extra = $extra;
        this.timestamp = $timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                com.my.tracker.obfuscated.e0.t(this.tracker, this.url, this.token, this.eventName, (String)this.payload, (String)this.extra, this.timestamp);
                break;
            }
            default: {
                com.my.tracker.obfuscated.e0.q(this.tracker, (Map)this.payload, (JSONObject)this.extra, this.url, this.token, this.eventName, this.timestamp);
                break;
            }
        }
    }
}
