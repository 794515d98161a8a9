/*
 * Reports tooltip analytics with the category fixed to "tooltip" and the element location to
 * "popup"; only the action changes, between button click and element show. Each call builds an
 * OnboardingsTooltipEvent and sends it immediately, and no state is held between calls.
 */
package one.premier.features.onboardings.impl.analytics.tooltip

import one.premier.features.onboardings.impl.analytics.ACTION_BUTTON_CLICK
import one.premier.features.onboardings.impl.analytics.ACTION_ELEMENT_SHOW
import one.premier.features.onboardings.impl.analytics.CATEGORY_TOOLTIP
import one.premier.features.onboardings.impl.analytics.ELEMENT_LOCATION_TOOLTIP

internal class OnboardingTooltipAnalyticsImpl : OnboardingTooltipAnalytics {
    override fun sendButtonClickEvent(
        tooltipTitle: String,
        onboardingId: String,
        buttonText: String,
        onboardingUrl: String,
        actionIndex: Int
    ) {
        // actionIndex is sent without adding one, so the first button (index 0) is reported as
        // "0", while popup and banner clicks report it as "1".
        OnboardingsTooltipEvent(
            category = CATEGORY_TOOLTIP,
            action = ACTION_BUTTON_CLICK,
            label = tooltipTitle,
            context = buttonText,
            elementLocation = ELEMENT_LOCATION_TOOLTIP,
            elementLink = onboardingUrl,
            contentInListPosition = actionIndex.toString(),
            onboardingId = onboardingId
        ).send()
    }

    override fun sendShownEvent(
        tooltipTitle: String,
        onboardingId: String,
        screenName: String
    ) {
        // The screen name goes into the context field; no link or list position is sent for a
        // display.
        OnboardingsTooltipEvent(
            category = CATEGORY_TOOLTIP,
            action = ACTION_ELEMENT_SHOW,
            label = tooltipTitle,
            context = screenName,
            elementLocation = ELEMENT_LOCATION_TOOLTIP,
            onboardingId = onboardingId
        ).send()
    }
}
