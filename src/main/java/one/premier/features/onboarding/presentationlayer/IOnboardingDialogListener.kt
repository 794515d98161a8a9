package one.premier.features.onboarding.presentationlayer

import gpm.tnt_premier.objects.onboarding.OnboardingClickElementAction

/**
 * onboarding dialog listener.
 */
interface IOnboardingDialogListener {
    /**
     * was clicked on dialog item.
     */
    fun onOnboardingItemClicked(onboardingId: Int, elementId: Int?, actions: List<OnboardingClickElementAction>?)

    /**
     * dialog dismissed.
     */
    fun onOnboardingDismiss(onboardingId: Int, elementId: Int?, actions: List<OnboardingClickElementAction>?)

    /**
     * navigate to deep link.
     */
    fun onOnboardingNavigate(url: String)
}
