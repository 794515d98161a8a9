/*
 * Declares the analytics events an onboarding can report: shown, close-button click, and
 * action-button click with the action and its index.
 */
package one.premier.features.onboardings.impl.analytics

import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig

internal interface OnboardingsAnalytics {

    fun sendShownEvent(data: OnboardingsAnalyticsData)

    fun sendCloseButtonClickEvent(data: OnboardingsAnalyticsData)

    fun sendButtonClickEvent(
        data: OnboardingsAnalyticsData,
        action: OnboardingElementActionConfig,
        actionIndex: Int,
    )
}
