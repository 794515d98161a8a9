package valvovia

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class TooltipStateImpl(
  initialIsVisible: Boolean,
  override val isPersistent: Boolean,
  private val mutatorMutex: MutatorMutex
) : TooltipState {
  private var pendingContinuation: CancellableContinuation<Unit>? = null

  override val transition = MutableTransitionState(initialIsVisible)

  override val isVisible: Boolean
    get() = transition.currentState || transition.targetState

  override suspend fun show(mutatePriority: MutatePriority) {
    /**
     * Show the tooltip with 'mutatePriority' such that only one tooltip can be shown at a time.
     */
    mutatorMutex.mutate(mutatePriority) {
      try {
        // When tooltip is visible, its mutation job should get cancelled when mutex gets tried
        // to lock with higher MutatePriority.
        suspendCancellableCoroutine<Unit> {
          transition.targetState = true
          // The continuation is kept so onDispose() can cancel it and release the mutex;
          // dismiss() cancels it only for a persistent tooltip.
          pendingContinuation = it
        }
      } finally {
        // Runs on cancellation too, so the tooltip always hides when the mutation ends.
        dismiss()
      }
    }
  }

  override fun dismiss() {
    transition.targetState = false
    if (isPersistent) {
      pendingContinuation?.cancel()
    }
  }

  override fun onDispose() {
    pendingContinuation?.cancel()
  }
}
