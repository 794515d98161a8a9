package valvovia;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

/**
 * Passes all nine arguments unchanged to BinarySearchSeeker and adds no behavior of its own.
 */
public final class BinarySeekerImpl extends BinarySearchSeeker
{
    public BinarySeekerImpl(final SeekTimestampConverter seekTimestampConverter, final TimestampSeeker timestampSeeker, final long n, final long n2, final long n3, final long n4, final long n5, final long n6, final int n7)
    {
        super(seekTimestampConverter, timestampSeeker, n, n2, n3, n4, n5, n6, n7);
    }
    
}
