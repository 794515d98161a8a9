package valvovia

/**
 * Size hints for building a new collection from an [Iterable].
 */
object CollectionSizes {
    /**
     * The size of a [Collection]; any other iterable does not know its size, so [default] is given.
     */
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}
