/*
 * Wraps a plain two-argument callback so it can be passed where a suspend function type is
 * expected.
 */
package valvovia

class ErrorHandlerReference3(
    private val receiver: (List<Unit>, Throwable) -> Unit
) : suspend (List<Unit>, Throwable) -> Unit {
    override suspend fun invoke(completed: List<Unit>, cause: Throwable) {
        receiver(completed, cause)
    }
}
