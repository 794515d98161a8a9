/*
 * Holds a range from start to end over a char array, plus an index and a fixed mode; length is end
 * minus start whatever the mode.
 */
package valvovia;

public final class CharSegment {

    public CharSegment(int i) {
        mode = i;
    }

    public final int length() {
        switch (mode) {
        case 0:
            return end - start;
        default:
            return end - start;
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
        case 0:
            return "";
        default:
            return "";
        }
    }

    public char chars[];
    public int end;
    public int index;
    public int start;
    public final int mode;
}
