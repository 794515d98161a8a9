/*
 * Runs when a screen closes. An onboarding dialog is dismissed, and any dialog fragment stops
 * there. For other fragments it clears the shared config delegate, resets tooltip data, disables
 * global scroll stopping and notifies the activity-scoped dialog view model.
 */
package one.premier.features.onboardings.impl.domain

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import gpm.premier.component.presentationlayer.navigation.ScreenCloseHandler
import one.premier.features.onboardings.api.domain.IOnboardingConfigsDelegate
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingTooltipViewDelegate
import one.premier.features.onboardings.impl.presentation.popup.BaseOnboardingDialog
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.onboardings.impl.presentation.popup.tooltip.GlobalScrollStopper
import org.koin.java.KoinJavaComponent

internal class ScreenCloseHandlerImpl : ScreenCloseHandler {
    /**
     * The delegate is resolved lazily from the global Koin container on its first use in invoke.
     */
    private val configsDelegate: IOnboardingConfigsDelegate by KoinJavaComponent.getKoin().inject()

    override fun invoke(fragment: Fragment) {
        // dismissAllowingStateLoss still dismisses if the fragment's state has already been saved.
        if (fragment is BaseOnboardingDialog) {
            (fragment as? AppCompatDialogFragment)?.dismissAllowingStateLoss()
        }

        // Dialog fragments, including an onboarding dialog just dismissed above, skip all of the
        // cleanup below.
        if (fragment is AppCompatDialogFragment) return

        configsDelegate.clear()
        (fragment as? OnboardingTooltipViewDelegate ?: (fragment.requireActivity() as? OnboardingTooltipViewDelegate))?.resetTooltipDataMap()
        GlobalScrollStopper.disable(fragment.requireActivity())
        // The provider is scoped to the activity, so this reaches the view model instance shared
        // by that activity's fragments.
        ViewModelProvider(fragment.requireActivity()).get<OnboardingDialogViewModel>().onDismiss()
    }
}
