/*
 * Lexicographic byte-array comparator that treats bytes as signed. The first differing index
 * decides. If one array is a prefix of the other, the shorter sorts first, so {1, -1} comes before
 * {1, 2} and {1} before {1, 0}.
 */
package valvovia;

import java.util.Comparator;

public enum SignedBytesComparator implements Comparator {
    INSTANCE;

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        byte[] leftBytes = (byte[]) left;
        byte[] rightBytes = (byte[]) right;
        int minLength = Math.min(leftBytes.length, rightBytes.length);
        for (int i = 0; i < minLength; i++) {
            int compare = Byte.compare(leftBytes[i], rightBytes[i]);
            if (compare != 0) {
                return compare;
            }
        }
        return leftBytes.length - rightBytes.length;
    }

    @Override
    public final String toString() {
        return "SignedBytes.lexicographicalComparator()";
    }
}
