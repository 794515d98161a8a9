/*
 * Answers one probe of a binary-search seek in a FLAC stream by reading sample numbers from frame
 * headers. searchForTimestamp finds the first valid header at or after the peek position, skips
 * ahead, and finds the next header. It then reports whether the target sample lies before, inside
 * or after the frame that the first header starts.
 */
package valvovia;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacStreamMetadata;

import java.io.IOException;

public final class FlacTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {
    public final int frameHeaderIndex;
    public final FlacFrameReader.SampleNumberHolder sampleNumberHolder = new FlacFrameReader.SampleNumberHolder();
    public final FlacStreamMetadata streamMetadata;

    public FlacTimestampSeeker(FlacStreamMetadata flacStreamMetadata, int i) {
        this.streamMetadata = flacStreamMetadata;
        this.frameHeaderIndex = i;
    }

    public final long findSampleNumber(ExtractorInput extractorInput) throws IOException {
        // The scan moves one byte at a time. It stops at the first offset that passes the header
        // check, or when 6 or fewer bytes remain before the end.
        while (extractorInput.getPeekPosition() < extractorInput.getLength() - 6
                && !FlacFrameReader.checkFrameHeaderFromPeek(extractorInput, this.streamMetadata, this.frameHeaderIndex, this.sampleNumberHolder)) {
            extractorInput.advancePeekPosition(1);
        }
        // When no header is found, the peek position moves to the end of input, e.g. from 995 to
        // 1000, and the total sample count is returned.
        if (extractorInput.getPeekPosition() >= extractorInput.getLength() - 6) {
            extractorInput.advancePeekPosition((int) (extractorInput.getLength() - extractorInput.getPeekPosition()));
            return this.streamMetadata.totalSamples;
        }
        return this.sampleNumberHolder.sampleNumber;
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.TimestampSeeker
    public final BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput extractorInput, long j) throws IOException {
        long position = extractorInput.getPosition();
        long sampleNumber = findSampleNumber(extractorInput);
        long peekPosition = extractorInput.getPeekPosition();
        // Skips at least max(6, minFrameSize) bytes so the second scan cannot match the first
        // header again, e.g. a minFrameSize of 16 skips 16 bytes.
        extractorInput.advancePeekPosition(Math.max(6, this.streamMetadata.minFrameSize));
        long sampleNumber2 = findSampleNumber(extractorInput);
        long peekPosition2 = extractorInput.getPeekPosition();
        // With headers at samples 4096 and 8192, a target of 5000 lies inside the first frame, so
        // it is found at that frame's peek position. A target of 9000 is underestimated from the
        // second header. A target of 1000 is overestimated from the starting position.
        return (sampleNumber > j || sampleNumber2 <= j) ? sampleNumber2 <= j ? BinarySearchSeeker.TimestampSearchResult.underestimatedResult(sampleNumber2, peekPosition2) : BinarySearchSeeker.TimestampSearchResult.overestimatedResult(sampleNumber, position) : BinarySearchSeeker.TimestampSearchResult.targetFoundResult(peekPosition);
    }
}
