/*
 * Binary-search seeker that only passes its configuration to the Media3 base class, plus a static
 * helper that reads a 32-bit big-endian integer from a byte array.
 */
package valvovia;

import androidx.media3.extractor.BinarySearchSeeker;

public final class BigEndianSeeker extends BinarySearchSeeker {
    public BigEndianSeeker(BinarySearchSeeker.SeekTimestampConverter seekTimestampConverter, BinarySearchSeeker.TimestampSeeker timestampSeeker, long durationUs, long floorTimePosition, long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        super(seekTimestampConverter, timestampSeeker, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
    }

    /**
     * Reads bytes offset to offset+3 with the most significant byte first, so 0x00 0x00 0x01 0x02
     * gives 258; offset+3 must be inside the array or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static int readBigEndianInt(int offset, byte[] bytes) {
        return (bytes[offset + 3] & 255) | ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8);
    }
}
