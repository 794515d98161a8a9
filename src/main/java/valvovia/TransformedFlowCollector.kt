/*
 * Collects another flow into this collector through an AccumulatingCollector, which gets a ref
 * seeded with FlowExtKt.a, the transform and this collector.
 */
package valvovia

import androidx.paging.FlowExtKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

public suspend fun <T, R, V> FlowCollector<V>.transformedCollect(
    other: Flow<T>, transform: suspend (R?, T) -> R
) {
    return other.collect(AccumulatingCollector<T, R, V>(Ref.ObjectRef<Any?>().apply { element = FlowExtKt.a }, transform, this))
}
