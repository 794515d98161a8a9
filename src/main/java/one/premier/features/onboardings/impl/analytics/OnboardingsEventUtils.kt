/*
 * Builds an OnboardingsEvent from the category, action and location the caller picked plus the
 * onboarding and campaign fields of OnboardingsAnalyticsData, then sends it at once. The
 * onboarding name becomes the label and elementId becomes the list position; contentType is never
 * set here.
 */
package one.premier.features.onboardings.impl.analytics

internal fun sendEvent(
    data: OnboardingsAnalyticsData,
    category: String,
    action: String,
    context: String? = null,
    elementLocation: String,
    elementLink: String? = null,
    contentInListPosition: String? = null
) {
    OnboardingsEvent(
        category = category,
        action = action,
        label = data.onboardingName,
        context = context,
        elementLocation = elementLocation,
        elementLink = elementLink,

        campaignId = data.campaignId,
        campaignName = data.campaignName,
        campaignMarks = data.campaignMarks,
        activateDate = data.campaignActivateDate,
        inactivateDate = data.campaignInactivateDate,
        contentListPosition = data.elementId,

        contentInListPosition = contentInListPosition,
        onboardingId = data.onboardingId
    ).send()
}
