/*
 * Plain mutable record of decoder progress with public fields and no logic. toString prints every
 * field by name, and the buffer element by element through Arrays.toString.
 */
package valvovia;

import java.util.Arrays;

public final class DecodeState {
    public byte[] buffer;
    public boolean eof;
    public int modulus;
    public long lbitWorkArea;
    public int ibitWorkArea;
    public int pos;
    public int readPos;
    public int currentLinePos;

    public final String toString() {
        return DecodeState.class.getSimpleName() + "[buffer=" + Arrays.toString(this.buffer) + ", currentLinePos=" + this.currentLinePos + ", eof=" + this.eof + ", ibitWorkArea=" + this.ibitWorkArea + ", lbitWorkArea=" + this.lbitWorkArea + ", modulus=" + this.modulus + ", pos=" + this.pos + ", readPos=" + this.readPos + "]";
    }
}
