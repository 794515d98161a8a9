/*
 * Receives an optional Painter and starts a coroutine in the lifecycle owner's lifecycleScope.
 * That coroutine runs OnboardingPopupLifecycleLambda with the painter and every stored onboarding
 * object, fragment and flag. Because the launch uses lifecycleScope, the coroutine is cancelled
 * when the owner's lifecycle is destroyed. invoke returns without waiting for the popup, and a
 * null painter is passed through unchanged.
 */
package valvovia

import androidx.compose.ui.graphics.painter.Painter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig
import kotlinx.coroutines.launch
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingTooltipViewDelegate
import one.premier.features.onboardings.impl.presentation.OnboardingsObserverImpl
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel

class OnboardingPopupLauncher(
    val lifecycleOwner: LifecycleOwner,
    val fragment: Fragment,
    val viewModel: OnboardingDialogViewModel,
    val dialogState: OnboardingDialogState,
    val observer: OnboardingsObserverImpl,
    val config: OnboardingPopupConfig,
    val tooltipDelegate: OnboardingTooltipViewDelegate,
    val triggerName: String,
    val isTablet: Boolean
) : Function1<Painter?, Unit> {
    /**
     * Each call launches a new, independent coroutine; repeated calls are not merged.
     */
    override fun invoke(painter: Painter?) {
        lifecycleOwner.lifecycleScope.launch(
            block = OnboardingPopupLifecycleLambda(
                lifecycleOwner,
                fragment,
                viewModel,
                dialogState,
                observer,
                config,
                tooltipDelegate,
                triggerName,
                painter,
                isTablet
            )
        )
    }
}
