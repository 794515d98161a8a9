/*
 * Collects onboarding popup events and opens the link each one carries. An HTML link goes through
 * the tooltip delegate's external link resolver, and a deeplink goes through its deeplink handler,
 * both with the given activity. The Boolean each returns is reported to the view model as a
 * success or bad link click for the POPUP_TOOLTIP config type. Any other event is ignored, because
 * the when has no else branch.
 */
package valvovia

import androidx.fragment.app.FragmentActivity
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import kotlinx.coroutines.flow.FlowCollector
import one.premier.base.common.IEvent
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogEvent
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.onboardings.impl.presentation.popup.tooltip.OnboardingTooltipViewDelegateImpl

internal class OnboardingEventCollector2(
    private val popupTooltip: OnboardingTooltipViewDelegateImpl,
    private val activity: FragmentActivity,
    private val viewModel: OnboardingDialogViewModel
) : FlowCollector<IEvent> {
	override suspend fun emit(value: IEvent) {
        
        when {
            value is OnboardingDialogEvent.OpenHtmlLink -> {
                // A false return from the resolver is counted as a bad link click; nothing else is
                // done here.
                if (popupTooltip.externalLinkResolver.open(activity, value.url)) {
                    viewModel.onSuccessLinkClick(OnboardingConfigType.POPUP_TOOLTIP)
                } else {
                    viewModel.onBadLinkClick(OnboardingConfigType.POPUP_TOOLTIP)
                }
            }
            value is OnboardingDialogEvent.OpenDeeplink -> {
                // The deeplink handler is invoked as a function, and its Boolean drives the same
                // success or bad-link reporting.
                if (popupTooltip.onboardingDeeplinkHandler(activity, value.url)) {
                    viewModel.onSuccessLinkClick(OnboardingConfigType.POPUP_TOOLTIP)
                } else {
                    viewModel.onBadLinkClick(OnboardingConfigType.POPUP_TOOLTIP)
                }
            }
        }
    }
}
