/*
 * An encoding contract for strings and byte arrays with three boolean options. A static helper
 * sets each option the caller leaves out to true.
 */
package com.misavel.prevention;

public interface Encoder2 {
    public static abstract class EncoderDefaults {
        public static String encodeString(Encoder2 encoder, String value, boolean first, boolean second, boolean third, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: encode");
            }
            boolean add1 = first;
            boolean add2 = second;
            boolean add3 = third;

            // Mask bits 2, 4 and 8 mark the first, second and third options as omitted. For
            // example, a mask of 6 forces the first two options to true and keeps the caller's
            // third.
            if ((mask & 2) != 0) {
                add1 = true;
            }
            if ((mask & 4) != 0) {
                add2 = true;
            }
            if ((mask & 8) != 0) {
                add3 = true;
            }

            return encoder.encodeString(value, add1, add2, add3);
        }
    }

    String encodeString(String value, boolean first, boolean second, boolean third);

    byte[] encodeBytes(byte[] data, boolean first, boolean second, boolean third);
}
