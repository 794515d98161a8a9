/*
 * Keeps the suspended state of collector.collect. On resume it stores the result, sets label's
 * sign bit, and calls collect again with a null first argument and itself.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class `StateMachineContinuation`(
  public val `collector`: `PageEventCollector`,
  `completion`: `Continuation`<Any?>
) : `ContinuationImpl`(`completion`) {
  public var `result`: Any? = null

  public var `label`: Int = 0

  public override fun `invokeSuspend`(result: Any?): Any? {
    this.result = result
    // Only the top bit changes, so for example label 1 becomes 0x80000001 while its low bits stay
    // readable.
    this.label = this.label or Integer.MIN_VALUE
    return this.collector.collect(null, this)
  }
}
