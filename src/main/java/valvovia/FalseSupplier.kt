/*
 * A no-argument function that always returns false; DEFAULT is a shared instance of it.
 */
package valvovia

class FalseSupplier : Function0<Boolean> {
    override fun invoke(): Boolean = false

    companion object {
        @JvmField
        val DEFAULT = FalseSupplier()
    }
}
