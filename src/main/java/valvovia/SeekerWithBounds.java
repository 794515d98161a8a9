package valvovia;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

/**
 * Adds nothing to BinarySearchSeeker; every argument goes to its constructor unchanged.
 */
public final class SeekerWithBounds extends BinarySearchSeeker {
    public SeekerWithBounds(BinarySearchSeeker.SeekTimestampConverter seekTimestampConverter, BinarySearchSeeker.TimestampSeeker timestampSeeker, long j, long j2, long j3, long j4, long j5, long j6, int i) {
        super(seekTimestampConverter, timestampSeeker, j, j2, j3, j4, j5, j6, i);
    }
}
