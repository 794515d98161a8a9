/*
 * Implements IOnboardingsDialogHandler by passing both calls to the companion functions of
 * OnboardingDialogFragment, which tag each dialog by its element id.
 */
package one.premier.handheld.presentationlayer.dialogs.onboarding

import androidx.fragment.app.FragmentManager

import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig

import one.premier.features.onboardings.impl.presentation.popup.IOnboardingsDialogHandler

internal class OnboardingsDialogHandlerImpl : IOnboardingsDialogHandler {

    override fun showOnboardingDialog(childFragmentManager: FragmentManager, config: OnboardingPopupConfig) {
        // Showing an element whose dialog is already in this manager does nothing.
        OnboardingDialogFragment.show(childFragmentManager, config)
    }

    override fun dismissOnboardingDialog(
        childFragmentManager: FragmentManager,
        elementId: Int,
    ) {
        // Does nothing when no fragment with that element's tag is found.
        OnboardingDialogFragment.dismiss(childFragmentManager, elementId)
    }
}
