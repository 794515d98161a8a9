/*
 * Defines the closed set of events carried by the controller's event flow: showing a dialog or a
 * tooltip from a popup config, dismissing a dialog element, and setting a promo video. Because the
 * class is sealed, a when over these events can be exhaustive.
 */
package one.premier.features.onboardings.api.presentation

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig
import gpm.tnt_premier.objects.video.PromoVideo
import one.premier.base.common.IEvent

sealed class OnboardingsFluxEvent : IEvent {

    data class ShowOnboardingDialogEvent(val config: OnboardingPopupConfig) : OnboardingsFluxEvent()

    data class DismissOnboardingDialogEvent(val element: OnboardingConfigElement) : OnboardingsFluxEvent()

    data class ShowOnboardingTooltipEvent(val config: OnboardingPopupConfig) : OnboardingsFluxEvent()

    data class SetPromoVideo(val promoVideo: PromoVideo?) : OnboardingsFluxEvent()
}
