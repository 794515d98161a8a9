/*
 * Makes ExoPlayer's BinarySearchSeeker constructible here. Every argument, from the timestamp
 * converter and seeker through the time and byte bounds to the minimum search range, passes
 * unchanged to the superclass, which does the search.
 */
package valvovia;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public final class BinarySeekerImpl extends BinarySearchSeeker
{
    public BinarySeekerImpl(final SeekTimestampConverter seekTimestampConverter, final TimestampSeeker timestampSeeker, final long durationUs, final long floorTimePosition, final long ceilingTimePosition, final long floorBytePosition, final long ceilingBytePosition, final long approxBytesPerFrame, final int minimumSearchRange)
    {
        super(seekTimestampConverter, timestampSeeker, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
    }
    
}
