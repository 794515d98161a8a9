/*
 * Contract for reporting tooltip button clicks and tooltip displays, taking plain string values
 * rather than data objects.
 */
package one.premier.features.onboardings.impl.analytics.tooltip

internal interface OnboardingTooltipAnalytics {
    fun sendButtonClickEvent(
        tooltipTitle: String,
        onboardingId: String,
        buttonText: String,
        onboardingUrl: String,
        actionIndex: Int
    )

    fun sendShownEvent(
        tooltipTitle: String,
        onboardingId: String,
        screenName: String
    )
}
