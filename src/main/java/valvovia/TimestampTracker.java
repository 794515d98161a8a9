/*
 * Bundles fixed start, end and duration values with a TimedValueQueue and a mutable last timestamp
 * that starts at -9223372036854775807L. UNSET uses that same value for all three bounds.
 */
package valvovia;

import androidx.media3.common.util.TimedValueQueue;

public final class TimestampTracker {
    public static final TimestampTracker UNSET = new TimestampTracker(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    public final long durationUs;
    public final long endUs;
    public long lastTimestampUs;
    public final long startUs;
    public final TimedValueQueue timestamps;

    public TimestampTracker(long startUs, long endUs, long durationUs) {
        this.startUs = startUs;
        this.endUs = endUs;
        this.durationUs = durationUs;
        this.timestamps = new TimedValueQueue();
        this.lastTimestampUs = -9223372036854775807L;
    }
}
