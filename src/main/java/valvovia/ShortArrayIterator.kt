package valvovia

public class ShortArrayIterator(private val array: ShortArray) : ShortIterator() {
    private var index = 0

    public override fun hasNext(): Boolean {
        return index < array.size
    }

    /**
     * Returns the next element in the iteration without boxing.
     *
     * @throws NoSuchElementException if there are no more elements in the iteration.
     */
    public override fun nextShort(): Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the post-increment, so after a failed call the index stays at array size and
            // hasNext remains false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
