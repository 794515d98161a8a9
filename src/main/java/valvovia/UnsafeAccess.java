/*
 * Obtains a sun.misc.Unsafe instance once and probes it by reflection for the memory and array
 * methods it needs. It also caches two offsets: the offset of Buffer's address field and the base
 * offset of byte[]. Static fields initialise in declaration order, so UNSAFE exists before the
 * capability flags are computed, and the flags exist before the offsets. When anything is missing,
 * the flags are false and the offsets are -1. The read and write helpers do not check these
 * values, so callers must.
 */
package valvovia;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.AccessController;

import sun.misc.Unsafe;

public abstract class UnsafeAccess {

    public static final Unsafe UNSAFE = createUnsafe();

    /**
     * Each flag is true only when UNSAFE exists and every method its probe names is found.
     */
    public static final boolean hasMemoryAccess = (UNSAFE != null) && verifyMemoryAccessFunctions(UNSAFE);
    public static final boolean hasArrayAccess = (UNSAFE != null) && verifyArrayAccessFunctions(UNSAFE);

    /**
     * The offset is -1 when the field cannot be made accessible or UNSAFE is absent.
     */
    public static final long bufferAddressOffset = objectFieldOffset(getBufferAddressField());
    public static final long arrayBaseOffset = findArrayBaseOffset();


    /**
     * Returns the native memory address stored in the given buffer.
     */
    public static long getBufferAddress(final ByteBuffer buffer) {
        // Reads the long at bufferAddressOffset inside the buffer object. The result is meaningful
        // only when that offset is not -1.
        return UNSAFE.getLong(buffer, bufferAddressOffset);
    }

    public static Unsafe createUnsafe() {
        try {
            // Any Throwable from the privileged action, such as a security or linkage error,
            // yields null instead of failing static initialisation.
            return (Unsafe) AccessController.doPrivileged(new UnsafeAccessor());
        } catch (final Throwable t) {
            return null;
        }
    }

    private static boolean verifyMemoryAccessFunctions(final Unsafe it) {
        try {
            final Class<? extends Unsafe> type = it.getClass();
            // verify field offset and read functions
            type.getMethod("objectFieldOffset", Field.class);
            type.getMethod("getByte", long.class);
            type.getMethod("getLong", Object.class, long.class);
            // verify write function:
            // putByte(long address, byte value)
            type.getMethod("putByte", long.class, byte.class);
            type.getMethod("getLong", long.class);
            // verify copy memory API
            type.getMethod("copyMemory", long.class, long.class, long.class);
            return true;
        } catch (final Throwable table) {
            return false;
        }
    }

    private static boolean verifyArrayAccessFunctions(final Unsafe it) {
        try {
            final Class<? extends Unsafe> type = it.getClass();
            // verify array offset, read and write functions:
            // arrayBaseOffset(Class arrayClass)
            // getByte(Object object, long offset)
            // putByte(Object object, long offset, byte value)
            // getLong(Object object, long offset)
            type.getMethod("arrayBaseOffset", Class.class);
            type.getMethod("getByte", Object.class, long.class);
            type.getMethod("putByte", Object.class, long.class, byte.class);
            type.getMethod("getLong", Object.class, long.class);
            // verify copy memory API
            type.getMethod("copyMemory", Object.class, long.class, Object.class, long.class, long.class);
            return true;
        } catch (final Throwable table) {
            return false;
        }
    }

    private static Field getBufferAddressField() {
        try {
            // setAccessible can throw where reflective access is blocked, and the catch then
            // returns null.
            final Field field = Buffer.class.getDeclaredField("address");
            field.setAccessible(true);
            return field;
        } catch (final Throwable table) {
            return null;
        }
    }

    public static int findArrayBaseOffset() {
        // When run from the static initialiser, hasArrayAccess is already set because it is
        // declared earlier. The method returns -1 when array access is unavailable.
        return hasArrayAccess?UNSAFE.arrayBaseOffset(byte[].class):-1;
    }

    public static long objectFieldOffset(final Field field) {
        return ((field == null) || (UNSAFE == null))?-1:UNSAFE.objectFieldOffset(field);
    }

    /**
     * With UNSAFE null, these helpers throw NullPointerException, so check hasMemoryAccess before
     * using them.
     */
    public static void writeRawByte(final long address, final byte value) {
        UNSAFE.putByte(address, value);
    }

    public static byte readRawByte(final long address) {
        return UNSAFE.getByte(address);
    }

    /**
     * index is a raw offset, not an element index. For element 3, pass arrayBaseOffset + 3.
     */
    public static void writeByteAt(final byte[]array, final long index, final byte value) {
        UNSAFE.putByte(array, index, value);
    }

    public static byte readByteAt(final byte[]array, final long index) {
        return UNSAFE.getByte(array, index);
    }

    public static long readRawLong(final long address) {
        return UNSAFE.getLong(address);
    }

    /**
     * The parameter order is offset then array, the reverse of readByteAt. The offset is raw, as
     * with the byte helpers.
     */
    public static long readLongAt(final long index, final byte[]array) {
        return UNSAFE.getLong(array, index);
    }
}
