/*
 * Collects the shared string flow through a debouncing collector that drops a repeated value
 * arriving within a second.
 */
package tech.jalveno.sdk.videoplatform.obfuscated

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.jvm.internal.Ref

/**
 * Collects [events] into the given collector through a fresh [DebouncingFlowCollector].
 */
class DebounceCollectLambda(val events: MutableSharedFlow<String>) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Fresh state on each call: there is no last value yet, so the first value always passes.
        val lastValue = Ref.ObjectRef<Any?>()
        val lastEmitTime = Ref.LongRef()
        events.collect(DebouncingFlowCollector(lastValue, lastEmitTime, collector))
    }
}
