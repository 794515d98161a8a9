/*
 * UTF-8 helpers for byte buffers. A strategy chosen once at class initialization does the array
 * and direct-buffer work, while static fallbacks on ImmutableSets handle buffers that are neither.
 * partialState and partialStateBuffer pack a lead byte and up to two following bytes into an int,
 * or return -1 when the bytes cannot form one. encodedUtf8Length sizes a string before encoding.
 */
package valvovia;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;

public abstract class Utf8Utils {
    /**
     * Variant 1 is used only when unsafe array operations and unsafe ByteBuffer operations are
     * both available and the platform is not Android; otherwise variant 0 is used.
     */
    public static final ImmutableSets strategy = UnsafeAccess.hasUnsafeArrayOperations && UnsafeAccess.hasUnsafeByteBufferOperations && !PlatformCheck.isAndroid() ? new Utf8ProcessorVariant(1) : new Utf8ProcessorVariant(0);

    public static int partialState(byte[] bArr, int i, int i2) {
        // The lead byte sits just before index i, and i2 - i bytes follow it. More than two
        // following bytes is a caller error and raises AssertionError.
        int i3 = bArr[i - 1];
        int i4 = i2 - i;
        if (i4 == 0) {
            if (i3 > -12) {
                return -1;
            }
            return i3;
        }
        if (i4 == 1) {
            return combineTwoBytes(i3, bArr[i]);
        }
        if (i4 == 2) {
            return combineThreeBytes(i3, bArr[i], bArr[i + 1]);
        }
        throw new AssertionError();
    }

    public static int partialStateBuffer(ByteBuffer byteBuffer, int i, int i2, int i3) {
        if (i3 == 0) {
            if (i > -12) {
                return -1;
            }
            return i;
        }
        if (i3 == 1) {
            return combineTwoBytes(i, byteBuffer.get(i2));
        }
        if (i3 != 2) {
            throw new AssertionError();
        }
        return combineThreeBytes(i, byteBuffer.get(i2), byteBuffer.get(i2 + 1));
    }

    public static String decodeUtf8Buffer(ByteBuffer byteBuffer, int i, int i2) throws InvalidProtocolBufferException {
        ImmutableSets strategy2 = strategy;
        strategy2.getClass();
        if (byteBuffer.hasArray()) {
            // The backing-array offset is added so the index is relative to the array rather than
            // to the buffer.
            return strategy2.decodeArray(byteBuffer.array(), byteBuffer.arrayOffset() + i, i2);
        }
        return byteBuffer.isDirect() ? strategy2.decodeDirect(byteBuffer, i, i2) : ImmutableSets.decodeBuffer(byteBuffer, i, i2);
    }

    public static void encodeUtf8Buffer(String str, ByteBuffer byteBuffer) {
        ImmutableSets strategy2 = strategy;
        strategy2.getClass();
        if (byteBuffer.hasArray()) {
            int iArrayOffset = byteBuffer.arrayOffset();
            // encodeArray returns an absolute array index. Subtracting arrayOffset turns it back
            // into a buffer position.
            BufferCompat.setPosition(strategy2.encodeArray(str, byteBuffer.array(), byteBuffer.position() + iArrayOffset, byteBuffer.remaining()) - iArrayOffset, byteBuffer);
        } else if (!byteBuffer.isDirect()) {
            ImmutableSets.encodeBuffer(str, byteBuffer);
        } else {
            strategy2.encodeDirect(str, byteBuffer);
        }
    }

    // Counts the bytes needed to encode the string as UTF-8.
    public static int encodedUtf8Length(String str) {
        int length = str.length();
        int i = 0;
        // A leading ASCII run needs one byte per char, which the starting total of length already
        // counts.
        while (i < length && str.charAt(i) < 128) {
            i++;
        }
        int i2 = length;
        while (true) {
            if (i < length) {
                char cCharAt = str.charAt(i);
                if (cCharAt < 2048) {
                    // (127 - c) >>> 31 is 1 exactly when c > 127, which adds the second byte
                    // without a branch. For "aé€" the total goes 3, then 4 for é, then 6 for €.
                    i2 += (127 - cCharAt) >>> 31;
                    i++;
                } else {
                    int length2 = str.length();
                    while (i < length2) {
                        char cCharAt2 = str.charAt(i);
                        if (cCharAt2 < 2048) {
                            i2 += (127 - cCharAt2) >>> 31;
                        } else {
                            i2 += 2;
                            // For a surrogate, 2 bytes have already been added. If codePointAt
                            // does not combine it with the next char into a supplementary code
                            // point, it is unpaired and rejected. Otherwise the low half is
                            // skipped, giving 4 bytes for the pair.
                            if ('\ud800' <= cCharAt2 && cCharAt2 <= 57343) {
                                if (Character.codePointAt(str, i) < 65536) {
                                    throw new UnpairedSurrogateException(i, length2);
                                }
                                i++;
                            }
                        }
                        i++;
                    }
                }
            } else {
                break;
            }
        }
        // A total smaller than length means the int wrapped, and adding 2^32 reports the real
        // size.
        if (i2 >= length) {
            return i2;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (i2 + 4294967296L));
    }

    public static int combineTwoBytes(int i, int i2) {
        // Returns -1 unless the first byte is at most -12 and the second at most -65. Otherwise
        // XOR packs them, so (-16, -128) gives 32752.
        return (i > -12 || i2 > -65) ? -1 : i ^ (i2 << 8);
    }

    public static int combineThreeBytes(int i, int i2, int i3) {
        return (i > -12 || i2 > -65 || i3 > -65) ? -1 : (i ^ (i2 << 8)) ^ (i3 << 16);
    }
}
