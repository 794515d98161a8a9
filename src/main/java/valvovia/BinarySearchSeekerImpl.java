/*
 * Final subclass of Media3's BinarySearchSeeker that adds no behaviour of its own: its one
 * constructor forwards the converter, timestamp seeker, duration, time and byte bounds, frame-size
 * estimate and minimum search range unchanged to the superclass.
 */
package valvovia;

import androidx.media3.extractor.BinarySearchSeeker;

public final class BinarySearchSeekerImpl extends BinarySearchSeeker {
    public BinarySearchSeekerImpl(SeekTimestampConverter seekTimestampConverter, TimestampSeeker timestampSeeker, long durationUs, long floorTimePosition, long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        super(seekTimestampConverter, timestampSeeker, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
    }
}
