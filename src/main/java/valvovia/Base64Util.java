/*
 * Encodes bytes with a 64-character crypt-style alphabet and builds random salts from that same
 * alphabet.
 */
package valvovia;

import java.util.Random;

public abstract class Base64Util {
    public static final char[] ALPHABET = "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();

    public static void appendEncodedTriplet(byte high, byte middle, byte low, int count, StringBuilder builder) {
        // Packs the three bytes into 24 bits and masks off sign extension, then emits count
        // characters starting from the low 6 bits. For example, low 0x05 alone with count 1 gives
        // ALPHABET[5], which is '3'.
        int value = ((high << 16) & 16777215) | ((middle << 8) & 65535) | (low & 255);
        while (true) {
            int remaining = count - 1;
            // A count of zero or less appends nothing.
            if (count <= 0) {
                return;
            }
            builder.append(ALPHABET[value & 63]);
            value >>= 6;
            count = remaining;
        }
    }

    /**
     * Draws eight uniform picks, so the salt always has length 8.
     */
    public static String randomSalt(Random random) {
        StringBuilder builder = new StringBuilder(8);
        int index = 0;
        while (index < 8) {
            index++;
            builder.append("./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(64)));
        }
        return builder.toString();
    }
}
