/*
 * Single-instance comparator that orders int arrays element by element, putting the shorter array
 * first when one is a prefix of the other.
 */
package valvovia;

import java.util.Comparator;

public enum IntArrayComparator implements Comparator {
    INSTANCE;

    @Override
    public final int compare(Object first, Object second) {
        int[] left = (int[]) first;
        int[] right = (int[]) second;
        int minLength = Math.min(left.length, right.length);
        for (int i = 0; i < minLength; i++) {
            // Integer.compare avoids the overflow that subtracting elements could cause.
            int result = Integer.compare(left[i], right[i]);
            if (result != 0) {
                return result;
            }
        }
        // Comparing {1, 2} with {1, 2, 3} gives 2 - 3 = -1.
        return left.length - right.length;
    }

    @Override
    public final String toString() {
        return "Ints.lexicographicalComparator()";
    }
}
