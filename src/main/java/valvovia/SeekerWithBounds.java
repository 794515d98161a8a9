/*
 * Extends ExoPlayer's BinarySearchSeeker with a public constructor that passes every argument
 * through unchanged and adds no behavior.
 */
package valvovia;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public final class SeekerWithBounds extends BinarySearchSeeker {
    /**
     * The floor and ceiling time and byte positions set the starting bounds of the search. The
     * arguments are forwarded to the superclass in the order received.
     */
    public SeekerWithBounds(BinarySearchSeeker.SeekTimestampConverter seekTimestampConverter, BinarySearchSeeker.TimestampSeeker timestampSeeker, long durationUs, long floorTimePosition, long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        super(seekTimestampConverter, timestampSeeker, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
    }
}
