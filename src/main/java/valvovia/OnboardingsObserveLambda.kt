/*
 * Suspending block that starts observing onboarding dialog events. It hands the fragment, the
 * given lifecycle owner and the fragment's onboardingsEventFlow to onboardingsObserver; the scope
 * argument is not used.
 */
package valvovia

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose

class OnboardingsObserveLambda(
    val compose: ProfileFragmentCompose,
    val owner: LifecycleOwner
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = compose
        val observer = fragment.onboardingsObserver
        val eventFlow = fragment.onboardingsConfigController.onboardingsEventFlow
        observer.observeOnboardingsDialogEvents(fragment, owner, eventFlow)
    }
}
