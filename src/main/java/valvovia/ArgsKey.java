/*
 * Immutable key that groups an argument array with a stamp and a count; two keys are equal only
 * when all three match, with the array compared element by element.
 */
package valvovia;

import java.util.Arrays;

public final class ArgsKey {
    public final Object[] values;
    public final long stamp;
    public final int count;

    public ArgsKey(Object[] values, long stamp, int count) {
        this.values = values;
        this.stamp = stamp;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ArgsKey) {
            ArgsKey other = (ArgsKey) obj;
            return other.stamp == stamp && other.count == count && Arrays.equals(other.values, values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null array hashes as 0, matching Arrays.equals, which treats two null arrays as equal.
        int result = (values != null ? Arrays.hashCode(values) : 0) * 31;
        result = Hashing.combine(stamp, result, 31);
        return Integer.hashCode(count) + result;
    }
}
