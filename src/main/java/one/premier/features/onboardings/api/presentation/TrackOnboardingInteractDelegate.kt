/*
 * Tracks onboarding events. The show callback takes the onboarding ID, element ID and slug, plus
 * an action list that defaults to empty. The interaction callback takes the full count element.
 */
package one.premier.features.onboardings.api.presentation

import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountAction
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountElement

interface TrackOnboardingInteractDelegate {
    fun onOnboardingShown(
        onboardingId: Int,
        elementId: Int,
        slug: String,
        actions: List<OnboardingsCountAction> = emptyList()
    )

    fun onOnboardingInteracted(
        onboardingId: Int,
        element: OnboardingsCountElement,
        slug: String
    )
}
