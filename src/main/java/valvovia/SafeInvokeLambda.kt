/*
 * Runs a block and sends any Exception it throws to the root's uncaught exception handler, while
 * other Throwables still propagate.
 */
package valvovia

import androidx.compose.ui.node.RootForTest

class SafeInvokeLambda(
    private val block: () -> Unit,
    private val exceptionHandler: RootForTest.UncaughtExceptionHandler
) : () -> Unit {
    override fun invoke() {
        try {
            block()
        } catch (e: Exception) {
            exceptionHandler.onUncaughtException(e)
        }
    }
}
