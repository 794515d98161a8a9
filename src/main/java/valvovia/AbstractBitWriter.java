/*
 * Base for writers linked through previous; each subclass writes bits into a BitArray using a byte
 * array, and EMPTY is one shared instance.
 */
package valvovia;

import com.google.zxing.common.BitArray;

public abstract class AbstractBitWriter {
    public static final SimpleBitWriter EMPTY = new SimpleBitWriter(null, 0, 0);
    public final AbstractBitWriter previous;

    public AbstractBitWriter(AbstractBitWriter abstractBitWriter) {
        this.previous = abstractBitWriter;
    }

    public abstract void write(BitArray bitArray, byte[] bArr);
}
