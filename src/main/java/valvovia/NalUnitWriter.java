/*
 * Accumulates byte ranges into a growable buffer, but only while the collecting flag is set.
 */
package valvovia;

import java.util.Arrays;

public final class NalUnitWriter {
    public static final byte[] NAL_START_CODE = {0, 0, 1};
    public byte[] buffer;
    public int counter;
    public boolean isCollecting;
    public int length;

    // Appends source[sourceStart, sourceEnd) while collecting, growing the buffer as needed
    public final void writeBytes(int sourceStart, byte[] source, int sourceEnd) {
        int sourceLength;
        // While collecting, the buffer must already exist; calls made while not collecting change
        // nothing.
        if (this.isCollecting) {
            sourceLength = sourceEnd - sourceStart;
            int bufferLength = this.buffer.length;
            // sourceEnd is reused as the total length needed. A 10-byte buffer holding 8 bytes
            // needs 13 to append 5, so it is grown to 26.
            sourceEnd = this.length + sourceLength;
            if (bufferLength < sourceEnd) {
                this.buffer = Arrays.copyOf(this.buffer, sourceEnd * 2);
            }
            System.arraycopy(source, sourceStart, this.buffer, this.length, sourceLength);
            this.length += sourceLength;
        }
    }
}
