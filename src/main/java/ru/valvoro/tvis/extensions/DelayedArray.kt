/*
 * Read-only collection of Delayed values that are computed only when read through get, iteration,
 * firstOrNull or lastOrNull. A transform wraps each base element in a new lazy Delayed, so map can
 * chain transforms without evaluating anything. Reading a wrapped element forces its base element
 * too, and both then cache their results.
 */
package ru.valvoro.tvis.extensions

internal class DelayedArray<BaseType, TargetType>(
    base: List<Delayed<BaseType>>,
    transform: ((BaseType) -> TargetType)? = null
) : Collection<TargetType> {
    val base: List<Delayed<TargetType>> = if (transform == null) {
        @Suppress("UNCHECKED_CAST")
        ArrayList(base) as ArrayList<Delayed<TargetType>>
    } else {
        ArrayList<Delayed<TargetType>>(base.size).apply {
            base.forEach {
                val element = Delayed {
                    transform.invoke(it.value())
                }
                add(element)
            }
        }
    }

    fun <V> map(transform: (TargetType) -> V) =
        DelayedArray<TargetType, V>(this.base, transform)

    fun get(index: Int) = base[index].value()

    fun firstOrNull() = base.firstOrNull()?.value()

    fun lastOrNull() = base.lastOrNull()?.value()

    /**
     * Hands the action a value() reference for each index instead of the value itself, so the
     * action decides whether evaluation happens.
     */
    fun forEachIndexed(action: (Pair<Int, () -> TargetType>) -> Unit) {
        base.forEachIndexed { index, element ->
            action(Pair(
                index,
                element::value
            ))
        }
    }

    override val size: Int
        get() = base.size

    override fun contains(element: TargetType): Boolean {
        return false
    }

    override fun containsAll(elements: Collection<TargetType>): Boolean {
        return false
    }

    override fun isEmpty(): Boolean = base.isEmpty()

    override fun iterator(): SdkIterator {
        return SdkIterator()
    }

    inner class SdkIterator : Iterator<TargetType> {
        private var index = 0

        /**
         * Bounds come from size, so iteration reads each element in order through get and forces
         * its evaluation.
         */
        override fun hasNext() = index < size

        override fun next() = get(index++)
    }
}
