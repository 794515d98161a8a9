/*
 * Exposes a MutableScatterSet as a standard MutableSet on top of ScatterSetWrapper, forwarding the
 * iterator and every mutating call to the delegate, so changes made through this view land
 * directly in the wrapped set.
 */
package valvovia

import androidx.collection.MutableScatterSet

internal class ScatterSetWrapper2(
    private val delegate: MutableScatterSet<Any?>,
) : ScatterSetWrapper(delegate), MutableSet<Any?> {
    override fun iterator(): MutableIterator<Any?> = delegate.asMutableSet().iterator()

    override fun add(element: Any?) = delegate.add(element)

    override fun remove(element: Any?) = delegate.remove(element)

    override fun addAll(elements: Collection<Any?>) = delegate.addAll(elements)

    override fun removeAll(elements: Collection<Any?>) = delegate.removeAll(elements)

    override fun retainAll(elements: Collection<Any?>) = delegate.retainAll(elements)

    override fun clear() = delegate.clear()
}
