package valvovia;

import androidx.media3.extractor.BinarySearchSeeker;

public final class TimestampBinarySeeker extends BinarySearchSeeker {

    public TimestampBinarySeeker(SeekTimestampConverter seekTimestampConverter, TimestampSeeker timestampSeeker, long j, long j2, long j3, long j4, long j5, long j6, int i) {
        super(seekTimestampConverter, timestampSeeker, j, j2, j3, j4, j5, j6, i);
    }
}
