/*
 * A FourCcAtom that carries a ParsableByteArray; it passes its type and a fixed 0 to the
 * superclass.
 */
package valvovia;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class ByteArrayHolder extends FourCcAtom {
    public final ParsableByteArray buffer;

    public ByteArrayHolder(int type, ParsableByteArray buffer) {
        super(type, 0);
        this.buffer = buffer;
    }
}
