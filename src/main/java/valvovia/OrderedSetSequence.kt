@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

/**
 * Sequence over the elements of the holder's ordered set, following the node links
 * from the set's tail.
 *
 * @param E The type of element held in this collection.
 */
internal class OrderedSetSequence<E>(
    private val owner: OrderedScatterSetHolder<E>
) : Sequence<E> {
    override fun iterator(): Iterator<E> = iterator {
        val locals = owner.orderedSet
        val elements = locals.elements
        val nodes = locals.nodes
        var index = locals.tail
        // Int.MAX_VALUE marks the absence of a next node, so a tail equal to it yields nothing.
        val sentinel = Int.MAX_VALUE
        while (index != sentinel) {
            // Bits 31 to 61 of a node hold the next index. It is read before yielding, so the walk
            // needs no state besides index.
            val nextIndex = ((nodes[index] shr 31) and 0x7fffffffL).toInt()
            val element = elements[index] as E
            yield(element)
            index = nextIndex
        }
    }
}
