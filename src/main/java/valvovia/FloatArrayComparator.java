/*
 * Singleton comparator ordering float arrays lexicographically: the first pair that Float.compare
 * finds different decides, otherwise the shorter array comes first, so {1, 2} precedes both {1, 2,
 * 0} and {1, 3}.
 */
package valvovia;

import java.util.Comparator;

public enum FloatArrayComparator implements Comparator {
    INSTANCE;

    @Override
    public final int compare(Object left, Object right) {
        float[] leftArray = (float[]) left;
        float[] rightArray = (float[]) right;
        int min = Math.min(leftArray.length, rightArray.length);
        for (int i = 0; i < min; i++) {
            int compare = Float.compare(leftArray[i], rightArray[i]);
            if (compare != 0) {
                return compare;
            }
        }
        return leftArray.length - rightArray.length;
    }

    @Override
    public final String toString() {
        return "Floats.lexicographicalComparator()";
    }
}
