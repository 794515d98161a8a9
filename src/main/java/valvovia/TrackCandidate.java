/*
 * Base for a track candidate that keeps the group, the group and track indices, and the format of
 * the track, read from the group once at construction. Subclasses supply getScore and
 * isCompatibleWith.
 */
package valvovia;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

public abstract class TrackCandidate {
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final int groupIndex;
    public final Format format;

    public TrackCandidate(final TrackGroup trackGroup, final int groupIndex, final int trackIndex) {
        this.groupIndex = groupIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.getFormat(trackIndex);
    }

    public abstract boolean isCompatibleWith(final TrackCandidate other);

    public abstract int getScore();
}
