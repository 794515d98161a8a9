/*
 * Wraps a SeekMap so byte positions are shifted by the start offset of a
 * StartOffsetExtractorOutput, while duration and seekability come from the delegate unchanged.
 * Only getSeekPoints alters data: times stay as they are and positions gain the offset.
 */
package valvovia;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.jpeg.StartOffsetExtractorOutput;

public final class OffsetSeekMap implements SeekMap {
    public final SeekMap delegate;
    public final StartOffsetExtractorOutput offsetOutput;

    public OffsetSeekMap(StartOffsetExtractorOutput startOffsetExtractorOutput, SeekMap seekMap) {
        this.offsetOutput = startOffsetExtractorOutput;
        this.delegate = seekMap;
    }

    @Override // com.google.android.exoplayer2.extractor.SeekMap
    public final long getDurationUs() {
        return this.delegate.getDurationUs();
    }

    @Override // com.google.android.exoplayer2.extractor.SeekMap
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Both seek positions are shifted by the output's start offset.
        SeekMap.SeekPoints seekPoints = this.delegate.getSeekPoints(timeUs);
        SeekPoint first = seekPoints.first;
        long firstTimeUs = first.timeUs;
        long firstPosition = first.position;
        // startOffset is read on each call, not copied at construction.
        StartOffsetExtractorOutput startOffsetExtractorOutput = this.offsetOutput;
        // Example: with startOffset 1000, a point at 2000000 us and position 500 becomes position
        // 1500 at the same time.
        SeekPoint shiftedFirst = new SeekPoint(firstTimeUs, startOffsetExtractorOutput.startOffset + firstPosition);
        SeekPoint second = seekPoints.second;
        // The second point is shifted the same way, even when it equals the first.
        SeekPoint shiftedSecond = new SeekPoint(second.timeUs, startOffsetExtractorOutput.startOffset + second.position);
        return new SeekMap.SeekPoints(shiftedFirst, shiftedSecond);
    }

    @Override // com.google.android.exoplayer2.extractor.SeekMap
    public final boolean isSeekable() {
        return this.delegate.isSeekable();
    }
}
