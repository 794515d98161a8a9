/*
 * Presents a list of lazily computed elements as a read-only collection, each element wrapped in a
 * Delayed. A transform given to the constructor or to map runs per element only when that element
 * is first read through get, the iterator, firstOrNull or lastOrNull. map builds a new array over
 * the same Delayed items, so reading a derived element also computes and caches the underlying
 * one.
 */
package ru.valvoro.core

class DelayedArray<BaseType, TargetType> : Collection<TargetType> {
    private val items: ArrayList<Delayed<TargetType>>

    /**
     * @param base Базовый список значений. Могут быть null (напр. при парсинге и т.п.)
     * @param transform Конвертация базового значения в целевое. Результат должен быть не null.
     * */
    constructor(base: List<Delayed<BaseType>>, transform: ((BaseType) -> TargetType)? = null) {


        // Without a transform the base wrappers are reused as they are, only dropping null
        // entries.
        if (transform == null) {
            @Suppress("UNCHECKED_CAST")
            items = base.filter { it != null } as ArrayList<Delayed<TargetType>>
        } else {
            // Each element becomes a new Delayed, so neither the base value nor the transform runs
            // here; a null base value fails with NullPointerException only when that element is
            // first read.
            items = base.map {
                Delayed {
                    val x = it.value()
                    transform(x!!)
                }
            } as ArrayList<Delayed<TargetType>>
        }
    }

    fun get(i: Int): TargetType = items[i].value()
    override val size: Int
        get() = items.size

    override fun contains(element: TargetType): Boolean {
        return false
    }

    override fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    override fun containsAll(elements: Collection<TargetType>): Boolean {
        return false
    }

    override fun iterator(): SdkIterator {
        return SdkIterator()
    }

    inner class SdkIterator : Iterator<TargetType> {
        private var index = 0

        override fun hasNext(): Boolean {
            return index < size
        }

        /**
         * Reading through get forces each element in turn as iteration reaches it.
         */
        override fun next(): TargetType {
            return get(index++)
        }
    }

    fun firstOrNull(): TargetType? {
        val first = items.firstOrNull()
        return first?.value()
    }

    fun lastOrNull(): TargetType? {
        // On an empty list lastIndex is -1, so getOrNull gives null instead of throwing.
        val last = items.getOrNull(items.lastIndex)
        return last?.value()
    }

    fun <V> map(transform: (TargetType) -> V): DelayedArray<TargetType, V> =
        DelayedArray(getBase(), transform)


    fun getBase(): List<Delayed<TargetType>> = items

    /**
     * The action gets the index and a reference to value, so it decides whether to compute each
     * element.
     */
    fun forEachIndexed(action: (Pair<Int, () -> TargetType>) -> Unit) {
        items.forEachIndexed { index, targetTypeDelayed ->
            action(index to targetTypeDelayed::value)
        }
    }
}

/**
 * Wraps every element as already calculated, giving an array whose reads never run a factory.
 */
val <E> Collection<E>.delayed: DelayedArray<E, E>
    get() = DelayedArray(this.map { Delayed(it) })
