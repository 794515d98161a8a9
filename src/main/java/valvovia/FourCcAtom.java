package valvovia;

/**
 * Kind 0 prints the code as four characters. Any other kind uses the default toString.
 */
public abstract class FourCcAtom {

    public final int kind;

    public final int code;

    public static int getTopByte(int i) {
        // The mask drops the sign bits that arithmetic shift copies in.
        return (i >> 24) & 255;
    }

    public static String fourCcToString(int i) {
        // Each byte, highest first, becomes one character, so 0x6D6F6F76 gives "moov".
        return "" + ((char) ((i >> 24) & 255)) + ((char) ((i >> 16) & 255)) + ((char) ((i >> 8) & 255)) + ((char) (i & 255));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return fourCcToString(this.code);
            default:
                return super.toString();
        }
    }

    /**
     * The code comes first and the kind second.
     */
    public FourCcAtom(int i, int i2) {
        this.kind = i2;
        this.code = i;
    }
}
