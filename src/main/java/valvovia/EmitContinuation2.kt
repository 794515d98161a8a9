/*
 * Resume state for a suspended FirstNCollector emit; resuming stores the result, sets label's sign
 * bit, and calls emit again with null.
 */
package valvovia

class EmitContinuation2(private val collector: FirstNCollector) {
    var result: Any? = null
    var label = 0

    // Resumes the suspended emit call.
    public final suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return collector.emit(null)
    }
}
