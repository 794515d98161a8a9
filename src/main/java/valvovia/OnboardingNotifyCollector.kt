package valvovia

import kotlinx.coroutines.CoroutineScope
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogActionCollector
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel

// Coroutine body that keeps collecting one of the view model's notification flows.
class OnboardingNotifyCollector(
    val model: OnboardingDialogViewModel,
    // 0 → onboarding notifications, anything else → unsubscribe feature notifications
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * collect suspends while the flow keeps emitting, so this body returns only when the flow
     * completes, fails or the calling scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> model.onboardingFeature.notifies.collect(OnboardingDialogActionCollector(model))
            else -> model.unsubscribeFeature.notifies.collect(UnsubscribeEventCollector(model))
        }
    }
}
