/*
 * Resumes a suspended FiniteProcessor.processTimings call. The processor, a flow collector, a
 * start time and four further time values sit in fields between suspensions. Each resumption
 * stores the result, flags the label, and calls processTimings again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector
import one.premier.features.player.statanalytics.base.timings.processor.FiniteProcessor

// Holds the suspended state of FiniteProcessor.processTimings between resumptions
class ProcessTimingsContinuation(
    @JvmField val processor: FiniteProcessor,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var collector: FlowCollector<*>? = null
    @JvmField var startTime: Long = 0
    @JvmField var timeA: Long = 0
    @JvmField var timeB: Long = 0
    @JvmField var timeC: Long = 0
    @JvmField var timeD: Long = 0
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks a resumption while the lower bits keep the step. For example,
        // label 2 becomes -2147483646.
        this.label = this.label.or(Integer.MIN_VALUE)
        // Re-enters processTimings with this continuation so it resumes from the stored label
        @Suppress("UNCHECKED_CAST")
        val processTimings = FiniteProcessor::processTimings as
            (FiniteProcessor, FlowCollector<*>?, Long, Long, Long, Continuation<Any?>) -> Any?
        return processTimings(processor, null, 0L, 0L, 0L, this)
    }
}
