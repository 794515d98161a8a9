/*
 * Presents a kotlin.random.Random through the java.util.Random API. Each overridden method
 * forwards to impl, so values come from impl and not from the superclass seed state. setSeed is
 * accepted once and rejected on any later call.
 */
package valvovia

/**
 * Адаптер, оборачивающий [kotlin.random.Random] в [java.util.Random].
 */
internal class KotlinRandomAdapter(private val impl: kotlin.random.Random) : java.util.Random() {

    companion object {
        private const val serialVersionUID: Long = 0L
    }

    // разрешён только первый вызов setSeed(...), повторные запрещены
    private var seedSet = false

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(bound: Int): Int = impl.nextInt(bound)

    /**
     * Inherited java.util.Random methods that call next(bits) also draw their bits from impl.
     */
    override fun next(bits: Int): Int = impl.nextBits(bits)

    override fun nextBoolean(): Boolean = impl.nextBoolean()

    override fun nextBytes(bytes: ByteArray) {
        impl.nextBytes(bytes)
    }

    override fun nextDouble(): Double = impl.nextDouble()

    override fun nextFloat(): Float = impl.nextFloat()

    override fun nextLong(): Long = impl.nextLong()

    /**
     * The first call only records that a seed was seen and ignores the value, and every later call
     * throws UnsupportedOperationException.
     */
    override fun setSeed(seed: Long) {
        if (seedSet) {
            throw UnsupportedOperationException("Setting seed is not supported.")
        } else {
            seedSet = true
        }
    }
}
