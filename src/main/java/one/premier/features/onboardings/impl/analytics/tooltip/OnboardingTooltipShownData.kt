/*
 * Holds tooltip display values, in which only the title may be null.
 */
package one.premier.features.onboardings.impl.analytics.tooltip

internal class OnboardingTooltipShownData(
    val tooltipTitle: String?,
    val onboardingId: Int,
    val slug: String,
    val elementId: Int
)
