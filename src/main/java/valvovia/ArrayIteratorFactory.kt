package valvovia

/**
 * The unsigned branch views the same longs as ULong values without copying them.
 */
@OptIn(ExperimentalUnsignedTypes::class)
class ArrayIteratorFactory(
    private val array: LongArray,
    private val mode: Int,
) : Function0<Any> {

    // Mode 0 iterates the raw longs, any other mode iterates them as unsigned values.
    override fun invoke(): Any {
        return when (mode) {
            0 -> array.iterator()
            else -> array.asULongArray().iterator()
        }
    }
}
