/*
 * Pairs a TrackGroupArray with its caller-supplied enabled flags and two new flag arrays, one slot
 * per group, all starting false.
 */
package valvovia;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class TrackState {
    public final boolean[] enabled;
    public final TrackGroupArray groups;
    public final boolean[] rendererAssigned;
    public final boolean[] rendererReset;

    public TrackState(TrackGroupArray g, boolean[] e) {
        groups = g;
        enabled = e;
        int n = g.length;
        // The new arrays are sized by g.length, not by e.length.
        rendererAssigned = new boolean[n];
        rendererReset = new boolean[n];
    }
}
