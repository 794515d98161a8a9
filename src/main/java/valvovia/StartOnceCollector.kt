/*
 * Sends one START command downstream the first time a positive value arrives. The BooleanRef flag,
 * shared by reference, blocks later positive values; zero and negative values never emit.
 */
package valvovia

import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

// Collector that starts downstream upon positive emission
private class StartOnceCollector(
    private val started: BooleanRef,
    private val downstream: FlowCollector<SharingCommand>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0 && !started.element) {
            started.element = true
            downstream.emit(SharingCommand.START)
        }
    }
}
