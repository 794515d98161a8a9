/*
 * Abstract base carrying a code and a kind. When the kind is 0, toString spells the code as four
 * characters, most significant byte first.
 */
package valvovia;

public abstract class FourCcAtom {

    public final int kind;

    public final int code;

    public static int getTopByte(int value) {
        return (value >> 24) & 255;
    }

    public static String fourCcToString(int fourCc) {
        // For example, 0x41424344 gives "ABCD".
        return "" + ((char) ((fourCc >> 24) & 255)) + ((char) ((fourCc >> 16) & 255)) + ((char) ((fourCc >> 8) & 255)) + ((char) (fourCc & 255));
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

    public FourCcAtom(int code, int kind) {
        this.kind = kind;
        this.code = code;
    }
}
