/*
 * BinarySearchSeeker that adds no behavior of its own, so all seeking logic stays in the media3
 * superclass.
 */
package valvovia;

import androidx.media3.extractor.BinarySearchSeeker;

public final class TimestampBinarySeeker extends BinarySearchSeeker {

    /**
     * Passes every argument to the superclass unchanged and in the same order.
     */
    public TimestampBinarySeeker(SeekTimestampConverter seekTimestampConverter, TimestampSeeker timestampSeeker, long durationUs, long floorTimePosition, long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        super(seekTimestampConverter, timestampSeeker, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
    }
}
