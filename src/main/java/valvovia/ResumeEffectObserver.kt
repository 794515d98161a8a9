/*
 * On resume, optionally launches a DelayedTransitionState coroutine in scope and keeps its Job in
 * a shared ref. Returns a DisclaimerOnPauseOrDispose built from the effect scope and that ref.
 */
package valvovia

import androidx.compose.animation.core.MutableTransitionState
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import one.premier.features.player.restriction.DisclaimerOnPauseOrDispose

class ResumeEffectObserver(
  val timeoutMillis: Long,
  val attempt: Int,
  val scope: CoroutineScope,
  val durationMillis: Long,
  val transitionState: MutableTransitionState<*>,
) : (LifecycleResumePauseEffectScope) -> Any {

  override fun invoke(effectScope: LifecycleResumePauseEffectScope): Any {
    val job = Ref.ObjectRef<Job?>()
    // Launches when timeoutMillis is positive, or when both it and attempt are zero. A timeout of
    // 0 with attempt 1 leaves the ref null.
    if ((timeoutMillis == 0L && attempt == 0) || timeoutMillis > 0) {
      val tp = DelayedTransitionState(durationMillis, transitionState, null)
      job.element = scope.launch(block = tp)
    }
    return DisclaimerOnPauseOrDispose(effectScope, job)
  }

}
