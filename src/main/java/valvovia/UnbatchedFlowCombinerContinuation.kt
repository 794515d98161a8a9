/*
 * A continuation that lets UnbatchedFlowCombiner.onNext suspend and later resume. Its fields keep
 * the working values between suspensions, and label records where to resume.
 */
package valvovia

import androidx.paging.UnbatchedFlowCombiner
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class UnbatchedFlowCombinerContinuation(
    val flowCombinerContext: UnbatchedFlowCombiner<*, *>,
    origin: Continuation<Any?>?
) : ContinuationImpl(origin) {
    public final var combiner: UnbatchedFlowCombiner<*, *>? = null
    public final var value: Any? = null
    public final var label: Int = 0
    public final var index: Int = 0
    public final var mutex: Mutex? = null
    public final var result: Any? = null

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit of label marks this as a resume, so onNext continues from the saved
        // state instead of starting fresh.
        label = label or Int.MIN_VALUE
        // Passes a placeholder index and value; the real state travels in this continuation.
        return flowCombinerContext.onNext(0, null, this)
    }

}
