/*
 * Waits until no entry from peekNextTooltip has the given id, observing only while the lifecycle
 * is at least RESUMED, and then passes that single event to an activity collector.
 */
package valvovia

import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingTooltipViewDelegateImpl

class PendingTooltipCollector(
  private val lifecycleOwner: LifecycleOwner,
  private val delegate: OnboardingTooltipViewDelegateImpl,
  private val tooltipId: String,
  private val activity: FragmentActivity,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    snapshotFlow {
        // True when no non-null entry has tooltipId; snapshotFlow emits again only when snapshot
        // state read here changes the result.
        delegate.peekNextTooltip().firstOrNull { it != null && it.id == tooltipId } == null
      }
      .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
      .filter { it }
      .take(1)
      .collect(ActivityFlowCollector(activity, 4))
  }
}
