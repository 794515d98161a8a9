/*
 * Track selection that keeps one chosen track and moves off it only when that track becomes
 * excluded. It then picks the highest-indexed track that is still allowed. Selection data is
 * always null and the reason is always 0.
 */
package valvovia;

import android.os.SystemClock;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;

import java.util.List;

public final class FallbackTrackSelection extends BaseTrackSelection {
    /**
     * Starts at 0, the first track of the selection, until updateSelectedTrack moves it.
     */
    public int selectedIndex;

    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunkIterator[] mediaChunkIterators) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Exclusion is checked against the current elapsed-realtime clock, so the same index can
        // be excluded on one call and allowed on a later one.
        if (isTrackExcluded(this.selectedIndex, elapsedRealtime)) {
            // Fall back to the last track that is not excluded
            for (int i = this.length - 1; i >= 0; i--) {
                if (!isTrackExcluded(i, elapsedRealtime)) {
                    this.selectedIndex = i;
                    return;
                }
            }
            // Reached only when every track in the selection is excluded at this moment.
            throw new IllegalStateException();
        }
    }

    public FallbackTrackSelection(TrackGroup trackGroup, int[] tracks) {
        super(trackGroup, tracks);
    }
}
