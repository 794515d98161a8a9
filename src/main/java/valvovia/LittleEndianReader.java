/*
 * Chooses a byte accessor once when the class loads, keeping the fallback on any error or on an
 * os.arch other than amd64, and reads little-endian ints from byte arrays.
 */
package valvovia;

import java.nio.ByteOrder;

public abstract class LittleEndianReader {
    public static final Enum accessor;

    static {
        Enum selected = FallbackByteAccessor.INSTANCE;
        try {
            if ("amd64".equals(System.getProperty("os.arch"))) {
                if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
                    selected = ReflectionHelper.UNSAFE_LITTLE_ENDIAN;
                } else {
                    selected = ReflectionHelper.UNSAFE_BIG_ENDIAN;
                }
            }
        } catch (Throwable unused) {
        }
        accessor = selected;
    }

    public static int readIntLittleEndian(int i, byte[] bArr) {
        // Low byte first: the bytes 01 02 03 04 starting at i give 0x04030201. Index i+3 must lie
        // inside the array.
        return (bArr[i + 3] << 24) | (bArr[i] & 255) | ((bArr[i + 1] & 255) << 8) | ((bArr[i + 2] & 255) << 16);
    }
}
