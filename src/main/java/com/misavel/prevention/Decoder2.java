/*
 * A decoding contract for strings and byte arrays that each take one flag. It also has static
 * helpers that set the flag to true when the caller leaves it out.
 */
package com.misavel.prevention;

public interface Decoder2 {
    String decodeString(String value, boolean flag);

    byte[] decodeBytes(byte[] data, boolean flag);

    public static abstract class DecoderDefaults {
        public static byte[] decodeBytes(com.misavel.prevention.Decoder2 decoder, byte[] data, boolean flag, int mask, Object marker) {
            // A non-null marker signals a super call with default arguments, which these helpers
            // reject.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decode");
            }
            // Bit 2 of the mask marks the flag as omitted: a mask of 2 turns a false flag into
            // true, while a mask of 0 keeps the caller's value.
            return decoder.decodeBytes(data, (mask & 2) != 0 ? true : flag);
        }

        public static String decodeString(com.misavel.prevention.Decoder2 decoder, String value, boolean flag, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decode");
            }

            return decoder.decodeString(value, (mask & 2) != 0 ? true : flag);
        }
    }
}
