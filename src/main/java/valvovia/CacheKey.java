/*
 * Value key pairing a count with a flag; two keys are equal only when both fields match, and the
 * hash agrees with that equality.
 */
package valvovia;

public final class CacheKey {
    public final int count;
    public final boolean enabled;

    public CacheKey(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        return count == cacheKey.count && enabled == cacheKey.enabled;
    }

    @Override
    public int hashCode() {
        // Example: count 2 with enabled true gives 2*31+1 = 63; very large counts wrap on int
        // overflow.
        return (count * 31) + (enabled ? 1 : 0);
    }
}
