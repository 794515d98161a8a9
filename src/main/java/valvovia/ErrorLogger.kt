/*
 * Handles a flow error by calling Log.getName on a new Throwable and building the error's detailed
 * message, emitting nothing.
 */
package valvovia

import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorLogger : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Log.getName(Throwable())
        error.detailedMessage()
    }
}
