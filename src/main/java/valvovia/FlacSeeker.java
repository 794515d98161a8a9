/*
 * Seeks a FLAC stream using its seek table. seek stores the sample number of the table point at or
 * before the target, and the next read reports it once as a negative value; later reads return -1
 * until another seek. getSeekMap throws IllegalStateException while firstFrameOffset is -1.
 */
package valvovia;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacSeekTableSeekMap;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class FlacSeeker implements SeekingExtractor {
    public FlacStreamMetadata streamMetadata;
    public FlacStreamMetadata.SeekTable seekTable;
    public long firstFrameOffset;
    public long pendingSeekGranule;

    @Override // valvovia.SeekingExtractor
    public final SeekMap getSeekMap() {
        Assertions.checkState(this.firstFrameOffset != -1);
        return new FlacSeekTableSeekMap(this.streamMetadata, this.firstFrameOffset);
    }

    @Override // valvovia.SeekingExtractor
    public final long read(ExtractorInput extractorInput) {
        long granule = this.pendingSeekGranule;
        if (granule >= 0) {
            // Granule g is returned as -(g + 2), so 4096 gives -4098 and every result stays below
            // -1.
            long seekResult = -(granule + 2);
            this.pendingSeekGranule = -1L;
            return seekResult;
        }
        return -1L;
    }

    @Override // valvovia.SeekingExtractor
    public final void seek(long targetGranule) {
        long[] pointSampleNumbers = this.seekTable.pointSampleNumbers;
        // With points {0, 4096, 8192}, target 5000 picks index 1, so 4096; a target below the
        // first point clamps to index 0.
        this.pendingSeekGranule = pointSampleNumbers[Util.binarySearchFloor(pointSampleNumbers, targetGranule, true, true)];
    }
}
