/*
 * Holds per-track sample state and writes one sample's metadata to a TrackOutput when flushSample
 * is called.
 */
package valvovia;

import androidx.media3.common.C;
import androidx.media3.extractor.TrackOutput;

public final class SampleMetadataWriter {
    public final TrackOutput output;
    public long bufferStartUs;
    public long sampleEndUs;
    public long lastSampleUs;
    public long lastTrackTimeUs;
    public int sampleFlags;
    public boolean sampleIsKeyframe;
    public boolean hasKeyframe;
    public boolean pendingFlag;
    public boolean pendingFlag2;
    public boolean pendingFlag3;
    public boolean pendingFlag4;
    public boolean pendingFlag5;
    public SampleMetadataWriter(TrackOutput trackOutput) {
        this.output = trackOutput;
    }

    public final void flushSample(int offset) {
        // Skips the write when no track time is set or the size would be zero. The size is
        // bufferStartUs minus lastSampleUs, so 1500 and 1000 give 500. The caller's offset is
        // passed through, with no crypto data.
        if (lastTrackTimeUs != C.TIME_UNSET && bufferStartUs != lastSampleUs) {
            output.sampleMetadata(lastTrackTimeUs, sampleIsKeyframe ? C.BUFFER_FLAG_KEY_FRAME : 0, (int) (bufferStartUs - lastSampleUs), offset, null);
        }
    }
}
