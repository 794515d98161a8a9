package valvovia

import kotlinx.coroutines.CoroutineScope

/**
 * The action's return value is discarded.
 */
class RunActionCoroutine(
    val kind: Int,
    val action: () -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every kind runs the same action
        action()
    }
}
