/*
 * Mutable map entry whose behaviour depends on code. key and value return the stored fields for
 * every code. With code 1, equals, hashCode and toString follow Map.Entry: the entry is equal to
 * any entry with an equal key and value, and prints as key=value. Code 0 refuses setValue, and
 * codes other than 1 keep identity equality from Any.
 */
package valvovia

@Suppress("IMPLICIT_CAST_TO_ANY")
class MapEntry(
    private val code: Int,
    private val entryKey: Any?,
    private var entryValue: Any?,
) : MutableMap.MutableEntry<Any?, Any?> {
    override val key: Any?
        get() = when (code) {
            0 -> entryKey

            else -> entryKey
        }

    override val value: Any?
        get() = when (code) {
            0 -> entryValue

            else -> entryValue
        }

    override fun hashCode(): Int {
        return when (code) {
            // The non-null assertions make a null key or value throw NullPointerException here.
            1 -> entryKey!!.hashCode() xor entryValue!!.hashCode()

            else -> super.hashCode()
        }
    }

    override fun setValue(newValue: Any?): Any? {
        return when (code) {
            // entries of this kind cannot be changed
            0 -> throw UnsupportedOperationException("not implemented")

            else -> entryValue.also { entryValue = newValue }
        }
    }

    override fun toString(): String {
        return when (code) {
            1 -> "$entryKey=$entryValue"
            else -> super.toString()
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (code) {
            1 -> {
                (other is Map.Entry<*, *>) && other.key == entryKey && other.value == entryValue
            }

            else -> super.equals(other)
        }
    }
}
