package valvovia;

import com.google.common.primitives.UnsignedLongs;

import java.math.BigInteger;

public abstract class RadixTables {
    /**
     * Indexed by radix. Slots 0 and 1 are never filled.
     */
    public static final long[] maxQuotients = new long[37];
    public static final int[] maxRemainders = new int[37];
    public static final int[] maxDigits = new int[37];

    // For each radix 2..36: quotient and remainder of the largest unsigned long divided by the radix,
    // and the number of digits that always fit in an unsigned long.
    static {
        // This is 2^64, one more than the largest unsigned long.
        BigInteger bigInteger = new BigInteger("10000000000000000", 16);
        for (int i = 2; i <= 36; i++) {
            maxQuotients[i] = UnsignedLongs.divide(-1L, i);
            maxRemainders[i] = (int) UnsignedLongs.remainder(-1L, i);
            // In radix 10, 2^64 has 20 digits, so 19 digits always fit.
            maxDigits[i] = bigInteger.toString(i).length() - 1;
        }
    }
}
