/*
 * Immutable list view over an enum's constant array. It answers membership and index queries from
 * each constant's ordinal without scanning, and it serializes only through
 * EnumEntriesSerializationProxy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.RandomAccess
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesSerializationProxy

class EnumEntriesList<E : Enum<E>>(
    @JvmField val entries: Array<E>
) : AbstractList<E>(), EnumEntries<E>, RandomAccess, Serializable {

    private fun writeReplace(): Any {
        return EnumEntriesSerializationProxy(entries)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun readObject(stream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    /**
     * A constant sits at its ordinal, so one lookup plus an identity check is enough. getOrNull
     * keeps an ordinal beyond the array from throwing, and the identity check rejects a constant
     * of another enum class that has the same ordinal.
     */
    override fun contains(element: E): Boolean = entries.getOrNull(element.ordinal) === element

    override fun get(index: Int): E {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    override val size: Int
        get() = entries.size

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }
}
