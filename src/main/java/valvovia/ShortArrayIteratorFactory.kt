package valvovia

@OptIn(ExperimentalUnsignedTypes::class)
internal class ShortArrayIteratorFactory(
    private val values: ShortArray,
    private val kind: Int,
) : () -> Any {
    // Kind 0 iterates the raw shorts; any other kind reads the same storage as unsigned shorts.
    override fun invoke(): Any {
        return when (kind) {
            // Raw iteration yields negative numbers for high-bit values, for example bits 0xFFFF
            // read as -1 rather than 65535.
            0 -> values.iterator()
            else -> values.asUShortArray().iterator()
        }
    }
}
