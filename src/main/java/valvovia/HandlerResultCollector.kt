/*
 * Turns a handler result into messages for a flow collector. Void emits nothing, Error and Sync
 * each emit one message, and Async emits every message of its inner flow, suspending until that
 * flow completes.
 */
package valvovia

import com.dorsaren.core.webview.NativeMessage
import com.dorsaren.core.webview.handlers.HandlerResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class HandlerResultCollector(
    private val handlerResult: HandlerResult,
) : suspend (FlowCollector<NativeMessage>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<NativeMessage>) {
        when (val result = handlerResult) {
            is HandlerResult.Void -> Unit

            is HandlerResult.Error -> collector.emit(result.error)

            is HandlerResult.Sync -> collector.emit(result.result)

            is HandlerResult.Async -> collector.emitAll(result.result)
        }
    }
}
