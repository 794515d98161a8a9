/*
 * Immutable holder pairing an ExoPlayer 2 Timeline with a window index and a millisecond position,
 * all set once in the constructor.
 */
package valvovia;

import com.google.android.exoplayer2.Timeline;

public final class TimelinePosition {
    public final long positionMs;
    public final Timeline timeline;
    public final int windowIndex;

    public TimelinePosition(Timeline timeline, int windowIndex, long positionMs) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }
}
