/*
 * Ignores the collector and the throwable it receives, and only sets the shared BooleanRef flag to
 * true.
 */
package valvovia

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class BooleanFlagCollectorLambda(
    val flag: Ref.BooleanRef
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    public override suspend fun invoke(flowCollector: FlowCollector<*>, it: Throwable) {
        flag.element = true
    }
}
