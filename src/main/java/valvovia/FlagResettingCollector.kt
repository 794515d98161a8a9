package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that sets `flag.element = false` **before** forwarding
 * each emitted value downstream.
 */
class FlagResettingCollector(
    private val flag: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The flag is cleared before downstream runs, so anything reached from that emit already
        // sees false.
        flag.element = false
        downstream.emit(value)
    }
}
