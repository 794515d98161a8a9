/*
 * Holds one track group taken by index from a Tracks snapshot, with a track index and label.
 */
package valvovia;

import com.google.android.exoplayer2.Tracks;

public final class TrackGroupInfo {
    public final Tracks.Group group;
    public final int trackIndex;
    public final String label;

    public TrackGroupInfo(Tracks tracks, int groupIndex, int trackIndex, String label) {
        // The group is looked up once here, so an out-of-range groupIndex throws during
        // construction.
        this.group = tracks.getGroups().get(groupIndex);
        this.trackIndex = trackIndex;
        this.label = label;
    }
}
