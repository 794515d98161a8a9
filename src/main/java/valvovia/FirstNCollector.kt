package valvovia

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Skips the first [limit] values and forwards the rest to [downstream].
 */
public final class FirstNCollector(
    private val counter: Ref.IntRef,
    private val limit: Int,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        val current = counter.element
        // The counter stops rising at limit, so it cannot overflow; a limit of zero or less
        // forwards every value.
        if (current < limit) {
            counter.element = current + 1
            return
        }
        downstream.emit(value)
    }
}
