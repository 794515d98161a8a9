/*
 * Binary-search seeker that only forwards its settings to the ExoPlayer base class. It also has a
 * helper for reading big-endian integers from byte arrays.
 */
package valvovia;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public final class IndexedBinarySeeker extends BinarySearchSeeker {
    public IndexedBinarySeeker(BinarySearchSeeker.SeekTimestampConverter seekTimestampConverter, BinarySearchSeeker.TimestampSeeker timestampSeeker, long durationUs, long floorTimePosition, long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        super(seekTimestampConverter, timestampSeeker, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
    }

    // Reads a big-endian 32-bit integer starting at the given offset
    public static int readBigEndianInt(int offset, byte[] data) {
        // Each byte is masked with 255 to drop sign extension, then the bytes are placed most
        // significant first. For example, bytes 0x12 0x34 0x56 0x78 give 0x12345678. Four bytes
        // are read from offset, so offset + 3 must lie inside data.
        return (data[offset + 3] & 255) | ((data[offset + 1] & 255) << 16) | ((data[offset] & 255) << 24) | ((data[offset + 2] & 255) << 8);
    }
}
