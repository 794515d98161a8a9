/*
 * Collects the view model's event flow while the activity's lifecycle is at least STARTED, handing
 * each event to an OnboardingEventCollector2 built from the tooltip delegate, activity and view
 * model.
 */
package valvovia

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.flowWithLifecycle

import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingTooltipViewDelegateImpl

@Suppress("ktlint:standard:max-line-length")
class EventCollectorLambda(val viewModel: OnboardingDialogViewModel, val activity: FragmentActivity, val tooltipDelegate: OnboardingTooltipViewDelegateImpl) {

    suspend operator fun invoke() {
        viewModel.eventFlow
            .flowWithLifecycle(activity.lifecycle)
            .collect(OnboardingEventCollector2(tooltipDelegate, activity, viewModel))
    }

}
