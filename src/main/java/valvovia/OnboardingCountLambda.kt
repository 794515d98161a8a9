/*
 * Builds an onboarding count element from count and items, wraps it in a request with the selected
 * index, and passes that request with reason to trackOnboardingEvent.
 */
package valvovia

import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountElement
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountRequest
import one.premier.features.onboardings.impl.presentation.TrackOnboardingInteractDelegateImpl

suspend fun TrackOnboardingInteractDelegateImpl.onboardingCountLambda(
    count: Int,
    items: List<OnboardingItem>,
    selected: Int,
    reason: String
) {
    val element = OnboardingsCountElement(count, true, false, items)
    val request = OnboardingsCountRequest(selected, element)

    trackOnboardingEvent(request, reason)
}
