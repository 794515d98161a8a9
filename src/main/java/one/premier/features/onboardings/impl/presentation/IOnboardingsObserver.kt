/*
 * Declares how onboarding popups reach the screen. Dialogs and view tooltips are shown or
 * dismissed for a fragment, and pending tooltips are flushed for an activity. An onboarding event
 * flow is observed against a lifecycle owner. Implementations also expose an
 * IOnboardingsDialogHandler.
 */
package one.premier.features.onboardings.impl.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig

import kotlinx.coroutines.flow.Flow

import one.premier.features.onboardings.api.presentation.OnboardingsFluxEvent
import one.premier.features.onboardings.impl.presentation.popup.IOnboardingsDialogHandler

internal interface IOnboardingsObserver {
    fun showOnboardingDialog(fragment: Fragment, config: OnboardingPopupConfig)

    fun dismissOnboardingDialog(fragment: Fragment, element: OnboardingConfigElement)

    fun showTooltipForView(fragment: Fragment, lifecycleOwner: LifecycleOwner, config: OnboardingPopupConfig)

    fun showPendingTooltips(activity: FragmentActivity)

    /**
     * minActiveState defaults to RESUMED and slug to null, so callers may pass only the fragment,
     * the owner and the flow.
     */
    fun observeOnboardingsDialogEvents(
        fragment: Fragment,
        lifecycleOwner: LifecycleOwner,
        eventFlow: Flow<OnboardingsFluxEvent>,
        slug: String? = null,
        minActiveState: Lifecycle.State = Lifecycle.State.RESUMED,
    )

    val onboardingsDialogHandler: IOnboardingsDialogHandler
}
