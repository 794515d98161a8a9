/*
 * Handles a flow failure by emitting unknownError(cause) to the collector. Overloads 0 and 3 emit
 * at once. Every other overload first calls Log.getName and detailedMessage, then emits the same
 * error.
 */
package valvovia

import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.handlers.unknownError
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorEmittingCollector(private val overload: Int, ) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, cause: Throwable) =
        when (overload) {
            0, 3 -> {
                collector.emit(unknownError(cause))
            }
            else -> {
                // Return values are not used.
                Log.getName(Throwable())
                cause.detailedMessage()
                collector.emit(unknownError(cause))
            }
        }
}
