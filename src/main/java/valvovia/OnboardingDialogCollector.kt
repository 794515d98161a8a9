/*
 * Watches whether the onboarding tooltip for keyOnboarding should show, and passes each changed
 * answer to an OnboardingDialogFlowCollector built from the other constructor arguments.
 * snapshotFlow re-reads the delegate whenever the Compose state it reads changes, and collection
 * runs only while the lifecycle is at least RESUMED.
 */
package valvovia

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.painter.Painter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingTooltipViewDelegate
import one.premier.features.onboardings.impl.presentation.OnboardingsObserverImpl
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel

class OnboardingDialogCollector(
  private val lifecycleOwner: LifecycleOwner,
  private val onboardingDelegate: OnboardingTooltipViewDelegate,
  private val keyOnboarding: String,
  private val observerOnboarding: OnboardingsObserverImpl,
  private val fragment: Fragment,
  private val viewModel: OnboardingDialogViewModel,
  private val dialogState: OnboardingDialogState,
  private val icon: Painter?,
  private val isDebug: Boolean,
) {
  /**
   * Suspends while the flow is collected. The flow from flowWithLifecycle ends when the lifecycle
   * is destroyed, and only then does this return.
   */
  suspend fun collect() {
    // distinctUntilChanged sits after flowWithLifecycle. So when the screen resumes again and the
    // same answer is re-read, the collector does not receive it a second time.
    snapshotFlow { onboardingDelegate.isShouldShow(keyOnboarding) }
      .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
      .distinctUntilChanged()
      .collect(
        OnboardingDialogFlowCollector(
          observerOnboarding,
          fragment,
          viewModel,
          dialogState,
          icon,
          isDebug,
        ),
      )
  }
}
