/*
 * Starts the onboarding popup for a fragment. It enables the scroll stopper on the host activity,
 * initializes the view model with the initial dialog state, and swaps in a new coordinate-update
 * job for the popup's element. Finally it cancels the coroutine scope it was given.
 */
package valvovia

import androidx.compose.ui.graphics.painter.Painter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingTooltipViewDelegate
import one.premier.features.onboardings.impl.presentation.OnboardingsObserverImpl
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.onboardings.impl.presentation.popup.tooltip.GlobalScrollStopper

suspend fun onboardingDialogStartCoroutine(fragment: Fragment, viewModel: OnboardingDialogViewModel, initialDialogState: OnboardingDialogState, observer: OnboardingsObserverImpl, config: OnboardingPopupConfig, lifecycleOwner: LifecycleOwner, lifecycleScope: CoroutineScope, delegate: OnboardingTooltipViewDelegate, adName: String, painter: Painter?, hasFancyImages: Boolean) {
    // requireActivity throws IllegalStateException if the fragment is not attached, so this must
    // run while the fragment has an activity.
    val activity = fragment.requireActivity()
    GlobalScrollStopper.enable(activity)
    viewModel.initialize(initialDialogState)
    // This map lives on the observer and is keyed by element id, so it is shared across popups.
    val tooltipUpdateCoordinatesJobs = observer.tooltipUpdateCoordinatesJobs
    // A previous coordinate-update job for the same element is replaced
    tooltipUpdateCoordinatesJobs[config.element.id]?.cancel()
    // The job runs in the owner's lifecycleScope and is stored under the element id, so the next
    // call for the same element can cancel it.
    tooltipUpdateCoordinatesJobs[config.element.id] = lifecycleOwner.lifecycleScope.launch { OnboardingDialogCollector(lifecycleOwner, delegate, adName, observer, fragment, viewModel, initialDialogState, painter, hasFancyImages) }
    // This cancels the scope passed in as a parameter, not the owner's lifecycleScope that runs
    // the job launched above.
    lifecycleScope.cancel()
}
