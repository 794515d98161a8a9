/*
 * Suspends until the wrapper's emit call with a null value returns.
 */
package valvovia

suspend fun FlowCollectorWrapper2.flowEmitContinuation3() {
    emit(null)
}
