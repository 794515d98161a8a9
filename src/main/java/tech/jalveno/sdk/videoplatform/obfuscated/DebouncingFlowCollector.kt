package tech.jalveno.sdk.videoplatform.obfuscated

import android.os.SystemClock
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Passes values on to [downstream], dropping a value equal to the previous one
 * when it arrives within one second of it.
 */
class DebouncingFlowCollector(val lastValue: Ref.ObjectRef<Any?>, val lastEmitTime: Ref.LongRef, val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Values must be Strings, and anything else throws ClassCastException.
        val json = value as String
        val currentTime = SystemClock.elapsedRealtime()
        // Identical JSON within 1000 ms of the last passed value is dropped. At 0, 400 and 1100
        // ms, only 400 is dropped.
        if (json == lastValue.element && currentTime - lastEmitTime.element < 1000L) {
            return
        }
        lastValue.element = json
        lastEmitTime.element = currentTime
        downstream.emit(json)
    }
}
