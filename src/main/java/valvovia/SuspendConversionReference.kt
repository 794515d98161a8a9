/*
 * Wraps a two-argument callback so it can be called as a suspend function.
 */
package valvovia

internal class SuspendConversionReference(private val receiver: (Void?, Throwable?) -> Unit) {
    suspend operator fun invoke(value: Void?, error: Throwable?) {
        receiver.invoke(value, error)
    }
}
