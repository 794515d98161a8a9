/*
 * Defines the IEvent values the onboarding dialog reacts to, such as closing, links and checkbox
 * clicks.
 */
package one.premier.features.onboardings.impl.presentation.popup

import one.premier.base.common.IEvent

internal sealed class OnboardingDialogEvent : IEvent {

    data object CloseDialog : OnboardingDialogEvent()

    /**
     * Subtypes let collectors branch on whether a deep link is supported while sharing url.
     */
    sealed class OpenDeeplink(
        val url: String
    ) : OnboardingDialogEvent() {
        class Valid(url: String) : OpenDeeplink(url)
        class Unsupported(url: String) : OpenDeeplink(url)
    }

    data object CheckboxClick : OnboardingDialogEvent()

    data class OpenHtmlLink(val url: String) : OnboardingDialogEvent()

}
