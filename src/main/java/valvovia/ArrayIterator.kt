/*
 * Iterates over a byte, int, long or short array and yields each element as its unsigned
 * counterpart, boxed as Any. Each public constructor tags the array with a type code (0 byte, 1
 * int, 2 long, 3 short). hasNext and next switch on that code to cast ref back, and each
 * successful next advances index by one.
 */
package valvovia

import java.util.NoSuchElementException

public class ArrayIterator private constructor(
    @JvmField val type: Int,
    @JvmField val ref: Any
) : Iterator<Any> {
    /**
     * Position of the next element to return; it only grows, so an iterator cannot be rewound or
     * reused.
     */
    @JvmField
    var index: Int = 0

    override fun hasNext(): Boolean {
        // Any code other than 0, 1 or 2 is read as a short array, which matches the last
        // constructor.
        return when (type) {
            0 -> index < (ref as ByteArray).size
            1 -> index < (ref as IntArray).size
            2 -> index < (ref as LongArray).size
            else -> index < (ref as ShortArray).size
        }
    }

    constructor(array: ByteArray) : this(0, array)
    constructor(array: IntArray) : this(1, array)
    constructor(array: LongArray) : this(2, array)
    constructor(array: ShortArray) : this(3, array)

    override fun next(): Any {
        when (type) {
            0 -> {
                if (index < (ref as ByteArray).size) {
                    val a = ref
                    val idx = index
                    index = idx + 1
                    // The conversion keeps the bits: a byte of -1 comes back as 255u, and an Int
                    // of -1 as 4294967295u.
                    return a[idx].toUByte()
                }
                // Past the end, the message carries the index, for example "3" for a three-element
                // array.
                throw NoSuchElementException(index.toString())
            }
            1 -> {
                if (index < (ref as IntArray).size) {
                    val a = ref
                    val idx = index
                    index = idx + 1
                    return a[idx].toUInt()
                }
                throw NoSuchElementException(index.toString())
            }
            2 -> {
                if (index < (ref as LongArray).size) {
                    val a = ref
                    val idx = index
                    index = idx + 1
                    return a[idx].toULong()
                }
                throw NoSuchElementException(index.toString())
            }
            else -> {
                if (index < (ref as ShortArray).size) {
                    val a = ref
                    val idx = index
                    index = idx + 1
                    return a[idx].toUShort()
                }
                throw NoSuchElementException(index.toString())
            }
        }
    }
}
