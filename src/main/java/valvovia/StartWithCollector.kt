package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StartWithCollector<T, R>(
    private val flow: Flow<T>,
    private val value: R,
    private val transform: suspend (R, T) -> R
) {

    // Emits the initial value first, then hands every upstream element to the wrapper
    // together with the shared accumulator.
    suspend fun collectWithStart(collector: FlowCollector<R>) {
        // The seed is kept in a shared holder passed to the wrapper, so the first upstream element
        // is combined with this seed.
        val previousValue = Ref.ObjectRef<R>()
        previousValue.element = value
        collector.emit(value)
        flow.collect(FlowCollectorWrapper(previousValue, transform, collector))
    }
}
