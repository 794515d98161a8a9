/*
 * Forwards values to a FlowCollector: mode 0 unwraps ChannelResult items, and any other mode emits
 * the input unchanged and returns what emit returns.
 */
package valvovia

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.FlowCollector

class ChannelResultCollector(
    val collector: FlowCollector<Any?>,
    val mode: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                val result = input as ChannelResult<*>
                if (result.isSuccess) {
                    collector.emit(result.getOrNull())
                }
                // A closed result rethrows its close cause, or returns false for a normal close;
                // an open result returns true.
                if (result.isClosed) {
                    result.exceptionOrNull()?.let { throw it }
                    false
                } else {
                    true
                }
            }
            else -> collector.emit(input)
        }
    }
}
