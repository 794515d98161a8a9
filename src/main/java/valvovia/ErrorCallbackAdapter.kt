/*
 * Adapts a plain callback to a suspend function type, passing both arguments through unchanged.
 */
package valvovia

class ErrorCallbackAdapter(
    val target: (Void?, Throwable?) -> Unit,
) : suspend (Void?, Throwable?) -> Unit {
    override suspend fun invoke(value: Void?, throwable: Throwable?) {
        target(value, throwable)
    }
}
