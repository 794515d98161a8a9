/*
 * Contract for showing an onboarding popup from its config in a given child FragmentManager and
 * for dismissing one there by element id.
 */
package one.premier.features.onboardings.impl.presentation.popup

import androidx.fragment.app.FragmentManager
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig

interface IOnboardingsDialogHandler {
    fun showOnboardingDialog(
        childFragmentManager: FragmentManager,
        config: OnboardingPopupConfig
    )

    fun dismissOnboardingDialog(
        childFragmentManager: FragmentManager,
        elementId: Int
    )
}
