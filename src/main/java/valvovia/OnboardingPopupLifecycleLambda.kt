/*
 * Coroutine body that ties an onboarding popup to a lifecycle. It hands the captured fragment,
 * view model, dialog state, observer, config, tooltip delegate, text, painter and flag to
 * OnboardingPopupResumedLambda, together with the scope it was launched in. repeatOnLifecycle
 * starts that block each time the lifecycle reaches RESUMED and cancels it when the lifecycle
 * drops below.
 */
package valvovia

import androidx.compose.ui.graphics.painter.Painter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig

import kotlinx.coroutines.CoroutineScope

import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingTooltipViewDelegate
import one.premier.features.onboardings.impl.presentation.OnboardingsObserverImpl
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel

class OnboardingPopupLifecycleLambda(val lifecycleOwner: LifecycleOwner, val fragment: Fragment, val viewModel: OnboardingDialogViewModel, val dialogState: OnboardingDialogState, val observer: OnboardingsObserverImpl, val config: OnboardingPopupConfig, val tooltipDelegate: OnboardingTooltipViewDelegate, val text: String, val painter: Painter?, val flag: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * The call suspends until the owner's lifecycle is destroyed. The outer scope, not the repeat
     * block's own one, is what gets passed on, and the trailing null fills the last constructor
     * slot.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs the popup block each time the owner reaches the RESUMED state
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, OnboardingPopupResumedLambda(fragment, viewModel, dialogState, observer, config, lifecycleOwner, scope, tooltipDelegate, text, painter, flag, null))
    }
}
