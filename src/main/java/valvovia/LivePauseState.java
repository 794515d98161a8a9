/*
 * Immutable value holding three millisecond numbers taken at a live-stream pause: wall-clock time,
 * stream position and live offset. equals compares all three fields. hashCode combines them with a
 * multiplier of 31. toString prints them in name=value form.
 */
package valvovia;

public final class LivePauseState {
    public final long realWorldPauseTimestampMs;
    public final long liveStreamPauseTimestampMs;
    public final long liveOffsetAtPauseMs;

    public LivePauseState(long realWorldPauseTimestampMs, long liveStreamPauseTimestampMs, long liveOffsetAtPauseMs) {
        this.realWorldPauseTimestampMs = realWorldPauseTimestampMs;
        this.liveStreamPauseTimestampMs = liveStreamPauseTimestampMs;
        this.liveOffsetAtPauseMs = liveOffsetAtPauseMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LivePauseState)) {
            return false;
        }
        LivePauseState livePauseState = (LivePauseState) obj;
        // Two instances are equal only when all three longs match. Because the class is final, the
        // instanceof check is enough.
        return this.realWorldPauseTimestampMs == livePauseState.realWorldPauseTimestampMs && this.liveStreamPauseTimestampMs == livePauseState.liveStreamPauseTimestampMs && this.liveOffsetAtPauseMs == livePauseState.liveOffsetAtPauseMs;
    }

    @Override
    public final int hashCode() {
        // The first field's hash is multiplied by 31 and mixed with the second through
        // HashCodes.addLong. The third field's hash is then added.
        int hash = Long.hashCode(this.realWorldPauseTimestampMs) * 31;
        int combined = HashCodes.addLong(this.liveStreamPauseTimestampMs, hash, 31);
        return Long.hashCode(this.liveOffsetAtPauseMs) + combined;
    }

    @Override
    public final String toString() {
        // Prints, for example, LivePauseState(realWorldPauseTimestampMs=1,
        // liveStreamPauseTimestampMs=2, liveOffsetAtPauseMs=3).
        return StringBuilderUtils.withLong(this.realWorldPauseTimestampMs, "LivePauseState(realWorldPauseTimestampMs=", ", liveStreamPauseTimestampMs=").append(this.liveStreamPauseTimestampMs)
                .append(", liveOffsetAtPauseMs=").append(this.liveOffsetAtPauseMs).append(")").toString();
    }
}
