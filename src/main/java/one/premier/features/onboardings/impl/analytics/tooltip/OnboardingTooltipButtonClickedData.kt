/*
 * Holds tooltip button-click values, all nullable, with the button fields defaulting to null; here
 * onboardingId is an Int, while the interface takes a String.
 */
package one.premier.features.onboardings.impl.analytics.tooltip

internal class OnboardingTooltipButtonClickedData(
    val tooltipTitle: String?,
    val onboardingId: Int?,
    val buttonText: String? = null,
    val buttonUrl: String? = null,
    val actionIndex: Int? = null
)
