/*
 * Keeps a long in a volatile field and changes it by compare-and-swap through Unsafe, using a
 * field offset resolved once when the class loads.
 */
package valvovia;

import sun.misc.Unsafe;

public final class AtomicLongCell {
    public static final Unsafe UNSAFE;
    public static final long valueOffset;
    // Looked up by name for the Unsafe field offset below.
    public volatile long a;

    static {
        try {
            UNSAFE = UnsafeAccess.getUnsafe();
            valueOffset = AtomicLongCell.UNSAFE.objectFieldOffset(AtomicLongCell.class.getDeclaredField("a"));
        } catch (Exception e) {
            throw new Error(e);
        }
    }

    public AtomicLongCell(long value) {
        this.a = value;
    }

    public final boolean compareAndSet(long expected, long update) {
        // True only if a still held expected, in which case it now holds update.
        return UNSAFE.compareAndSwapLong(this, valueOffset, expected, update);
    }
}
