/*
 * Reports onboarding interactions and impressions to a tracking use case, launching each call on a
 * shared coroutine scope, with all dependencies resolved lazily from Koin. An interaction with a
 * finished element is sent once, then suppressed until onOnboardingShown for that element id
 * removes it from finishedIds. Once an interaction's tracking call returns, the stored onboarding
 * config for its slug is cleared.
 */
package one.premier.features.onboardings.impl.presentation

import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountAction
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountElement
import gpm.tnt_premier.objects.onboardings.count.OnboardingsCountRequest
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.features.onboardings.api.domain.OnboardingConfigManager
import one.premier.features.onboardings.api.domain.usecases.ITrackOnboardingEventUseCase
import one.premier.features.onboardings.api.presentation.TrackOnboardingInteractDelegate
import one.premier.features.onboardings.impl.getLogger
import org.koin.java.KoinJavaComponent

internal class TrackOnboardingInteractDelegateImpl: TrackOnboardingInteractDelegate {

    /**
     * Koin inject() returns a Lazy, so each dependency is resolved on first .value, which happens
     * inside the callbacks below.
     */
    private val trackEventUseCase: Lazy<ITrackOnboardingEventUseCase> = KoinJavaComponent.getKoin().inject()
    private val onboardingConfigManager: Lazy<OnboardingConfigManager> = KoinJavaComponent.getKoin().inject()
    private val coroutineScope: Lazy<CoroutineScope> = KoinJavaComponent.getKoin().inject()

    // Ids of finished elements that were already tracked; cleared again when the element is shown
    private val finishedIds: LinkedHashSet<Int?> = LinkedHashSet()

    override fun onOnboardingInteracted(
        onboardingId: Int,
        element: OnboardingsCountElement,
        slug: String
    ) {
        // Unfinished elements are always tracked; for a finished one, add returns false if its id
        // is already stored, so a second finished interaction with element 5 is dropped until
        // element 5 is shown again.
        if (element.isFinished) {
            val isAdded = finishedIds.add(element.id)
            if (!isAdded) {
                getLogger().d { "track onboarding interacted skipped - onboardingId=${onboardingId} already finished. $element" }
                return
            }
        }
        val request = OnboardingsCountRequest(onboardingId, element)
        coroutineScope.value.launch {
            trackOnboardingEvent(request, slug)
        }
    }

    override fun onOnboardingShown(
        onboardingId: Int,
        elementId: Int,
        slug: String,
        actions: List<OnboardingsCountAction>
    ) {
        // Removing the id here allows the next finished interaction with this element to be
        // tracked again.
        finishedIds.remove(elementId)
        getLogger().d { "track onboarding showed: elementId=$elementId" }
        coroutineScope.value.launch {
            trackEventUseCase.value.batchCount(onboardingId, elementId, slug, actions)
        }
    }

    private suspend fun trackOnboardingEvent(request: OnboardingsCountRequest, slug: String) {
        getLogger().d { "track onboarding event: $request" }
        trackEventUseCase.value.invoke(request)
        // Runs only after invoke returns, so if tracking throws, the config for this slug is not
        // cleared.
        onboardingConfigManager.value.clearOnboarding(slug)
    }
}
