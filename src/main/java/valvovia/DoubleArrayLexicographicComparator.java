/*
 * Orders double arrays element by element with Double.compare. When one array is a prefix of the
 * other, the shorter array sorts first.
 */
package valvovia;

import java.util.Comparator;

public enum DoubleArrayLexicographicComparator implements Comparator<double[]> {
    INSTANCE;

    @Override // java.util.Comparator
    public final int compare(double[] left, double[] right) {
        int min = Math.min(left.length, right.length);
        for (int i = 0; i < min; i++) {
            int compare = Double.compare(left[i], right[i]);
            if (compare != 0) {
                return compare;
            }
        }
        // All shared positions were equal, so length decides: {1.0} against {1.0, 2.0} gives 1 - 2
        // = -1.
        return left.length - right.length;
    }

    @Override // java.lang.Enum, java.lang.Object
    public final String toString() {
        return "Doubles.lexicographicalComparator()";
    }
}
