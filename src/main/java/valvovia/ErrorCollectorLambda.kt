package valvovia

import kotlinx.coroutines.flow.FlowCollector

/**
 * Returns normally for every Throwable, so the error never reaches the caller.
 */
suspend fun ErrorCollectorLambda(collector: FlowCollector<*>, e: Throwable) {
    // The error is ignored and nothing is emitted.
}
