/*
 * Bridges a Java Consumer callback into a coroutine channel by offering each profiling result to
 * the producer scope.
 */
package valvovia

import android.os.ProfilingResult
import java.util.function.Consumer
import kotlinx.coroutines.channels.ProducerScope

class ProfilingResultConsumer constructor(
    private val channel: ProducerScope<ProfilingResult>,
) : Consumer<ProfilingResult> {

    override fun accept(
        result: ProfilingResult,
    ) {
        channel.trySend(result)
    }

}
