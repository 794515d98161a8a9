package valvovia;

/**
 * Helper for hashCode() methods that fold fields one by one.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /** Adds the hash of value to hash and multiplies the sum by multiplier, ready for the next field. */
    public static int addLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
