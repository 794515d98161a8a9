package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Folds each upstream element into the shared accumulator with [transform] and emits the new
 * accumulated value downstream (the running fold behind [StartWithCollector]).
 */
internal class FlowCollectorWrapper<T, R>(
    private val accumulator: Ref.ObjectRef<R>,
    private val transform: suspend (R, T) -> R,
    private val downstream: FlowCollector<R>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        accumulator.element = transform(accumulator.element, value)
        downstream.emit(accumulator.element)
    }
}
