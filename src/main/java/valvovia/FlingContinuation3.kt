/*
 * Keeps the suspended state of applyToFling. invokeSuspend stores the result, flags the label and
 * re-enters the function with this continuation, so the function continues from the point label
 * records.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [AndroidEdgeEffectOverscrollEffect.applyToFling]; resuming it re-enters that function.
 */
class FlingContinuation3(
    val effect: AndroidEdgeEffectOverscrollEffect,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  /**
   * A Long local of applyToFling, kept across a suspension.
   */
  var longSpill: Long = 0L
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  public override fun invokeSuspend(`result`: Result<Any?>): Any? {
    this.result = `result`
    // The sign bit tells applyToFling that it is being resumed rather than freshly called.
    this.label = this.label or Int.MIN_VALUE
    return (effect::applyToFling as (Velocity, Any?, Continuation<Any?>) -> Any?)(
      Velocity.Zero,
      null,
      this,
    )
  }
}
