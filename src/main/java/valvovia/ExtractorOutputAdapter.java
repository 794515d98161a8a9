/*
 * Adapts extractor callbacks onto fields of a MediaExtractorCompatInternal: endTracks sets its s
 * flag, seekMap stores the map in r, and track creates or returns per-id outputs kept in its
 * sparse array f. Because track checks s, the order of calls matters. Ids first requested before
 * endTracks get a stored output; ids first requested afterwards get a throwaway one.
 */
package valvovia;

import android.util.SparseArray;

import androidx.media3.exoplayer.MediaExtractorCompatInternal;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

public final class ExtractorOutputAdapter implements ExtractorOutput {
    public final MediaExtractorCompatInternal owner;

    public ExtractorOutputAdapter(MediaExtractorCompatInternal mediaExtractorCompatInternal) {
        this.owner = mediaExtractorCompatInternal;
    }

    @Override
    public final void endTracks() {
        this.owner.s = true;
    }

    @Override
    public final void seekMap(SeekMap seekMap) {
        this.owner.r = seekMap;
    }

    @Override
    public final TrackOutput track(int id, int type) {
        MediaExtractorCompatInternal mediaExtractorCompatInternal = this.owner;
        SparseArray sparseArray = mediaExtractorCompatInternal.f;
        // An id already present is returned even after endTracks. For example, id 3 requested
        // before and again after ending yields the same output both times.
        ExtractorTrackOutput extractorTrackOutput = (ExtractorTrackOutput) sparseArray.get(id);
        if (extractorTrackOutput != null) {
            return extractorTrackOutput;
        }
        // once tracks have ended, new tracks are discarded
        if (mediaExtractorCompatInternal.s) {
            // The discarding output is never stored, so each late request for the same id gets a
            // fresh instance.
            return new DiscardingTrackOutput();
        }
        ExtractorTrackOutput newTrackOutput = new ExtractorTrackOutput(mediaExtractorCompatInternal, mediaExtractorCompatInternal.d, id);
        sparseArray.put(id, newTrackOutput);
        return newTrackOutput;
    }
}
