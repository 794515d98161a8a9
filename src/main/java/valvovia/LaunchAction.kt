/*
 * Launches action in scope on each invoke with UNDISPATCHED start, so it runs on the calling
 * thread until its first suspension.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class LaunchAction(
    val variant: Int,
    val scope: CoroutineScope,
    val action: suspend () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Variant 0 hands 0 to LaunchedActionTask, and every other variant hands 1.
        when (variant) {
            0 -> {
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = LaunchedActionTask(0, action, null))
            }
            else -> {
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = LaunchedActionTask(1, action, null))
            }
        }
    }
}
