/*
 * Builds read-only StateFlow views whose value is a transform of several source StateFlows. Each
 * combineStates overload supplies two paths to stateFlow: a getValue lambda that reads every
 * source's current value on demand, and a combine flow that re-runs transform when sources emit.
 */
package one.premier.base.flux

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

inline fun <reified T, R> combineStates(
    stateFlows: Array<out StateFlow<T>>,
    noinline transform: (Array<T>) -> R
): StateFlow<R> {
    // Each call rereads all sources and runs transform again, so a read reflects current values
    // without collecting anything.
    val getValue: () -> R = {
        val values = Array(stateFlows.size) {
            stateFlows[it].value
        }

        transform(values)
    }

    return stateFlow(
        getValue = getValue,
        flow = combine(*stateFlows) { values ->
            transform(values)
        }
    )
}

fun <T> stateFlow(
    getValue: () -> T,
    flow: Flow<T>
): StateFlow<T> = TransformedStateFlow(
    getValue = getValue,
    flow = flow
)

inline fun <reified T1, reified T2, R> combineStates(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    noinline transform: (T1, T2) -> R
): StateFlow<R> {
    // Widening to StateFlow<Any?> lets both sources share one array for combine; the casts back
    // rely on index 0 being flow1 and index 1 flow2.
    val flows = arrayOf<StateFlow<Any?>>(flow1, flow2)

    val getValue: () -> R = {
        val values = flows.map {
            it.value
        }

        transform(values[0] as T1, values[1] as T2)
    }

    return stateFlow(
        getValue = getValue,
        flow = combine(*flows) { values ->
            transform(values[0] as T1, values[1] as T2)
        }
    )
}


inline fun <reified T1, reified T2, reified T3, R> combineStates(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    flow3: StateFlow<T3>,
    noinline transform: (T1, T2, T3) -> R
): StateFlow<R> {
    val flows = arrayOf<StateFlow<Any?>>(
        flow1,
        flow2,
        flow3
    )

    val getValue: () -> R = {
        val values = flows.map {
            it.value
        }

        transform(
            values[0] as T1,
            values[1] as T2,
            values[2] as T3
        )
    }

    // Combined values keep the array order, so index 2 is flow3's value.
    return stateFlow(
        getValue = getValue,
        flow = combine(*flows) { values ->
            transform(
                values[0] as T1,
                values[1] as T2,
                values[2] as T3
            )
        }
    )
}
