/*
 * Runs an onboarding body built from the observer, the tooltip delegate, the popup config, the
 * tag, the fragment, the owner and the caller's scope, each time the owner's lifecycle reaches
 * RESUMED.
 */
package valvovia

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig
import kotlinx.coroutines.CoroutineScope
import one.premier.features.onboardings.api.presentation.popup.tooltip.OnboardingTooltipViewDelegate
import one.premier.features.onboardings.impl.presentation.OnboardingsObserverImpl

class OnboardingRepeatCollector(
    private val owner: LifecycleOwner,
    private val impl: OnboardingsObserverImpl,
    private val delegate: OnboardingTooltipViewDelegate,
    private val config: OnboardingPopupConfig,
    private val tag: String,
    private val fragment: Fragment
) {
    suspend fun collect(scope: CoroutineScope) {
        // repeatOnLifecycle cancels the body when the lifecycle drops below RESUMED and restarts
        // it on the next resume, and collect suspends until the lifecycle is destroyed.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, MultiBodySuspendLambda(impl, delegate, config, tag, fragment, owner, scope, null))
    }
}
