/*
 * Drives loading of the promo video shown before main content and bounds it with a pausable
 * timeout. LoadPromoVideo listens for SetPromoVideo events, requests the onboarding configs and
 * arms a 10-second timer. A received video updates state and initialises the player for the promo.
 * No video, a failure, a skip or timer expiry all go through dispatchPlayerStageAction, which
 * picks the next step from the current stage. The timer's job, deadline and remaining time persist
 * between actions, so PauseLoadingTimeout and ResumeLoadingTimeout can suspend it and continue
 * with what is left.
 */
package one.premier.features.player.middlewares.delegates.feature

import android.os.SystemClock

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.onboardings.api.domain.IOnboardingConfigsDelegate
import one.premier.features.onboardings.api.presentation.OnboardingsFluxEvent
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerStage
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

import org.koin.java.KoinJavaComponent

internal class PromoVideoDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
    private val scope: CoroutineScope,
) : BasePlayerMiddleware<Feature.PromoVideoAction>(dispatcher) {

    private val onboardingConfigsDelegate: IOnboardingConfigsDelegate by KoinJavaComponent.getKoin().inject()

    private var loadJob: Job? = null
    private var timeoutJob: Job? = null
    /**
     * Absolute elapsedRealtime time, in milliseconds, when the running timer fires; null when no
     * timer runs, which makes PauseLoadingTimeout return early.
     */
    private var timeoutDeadline: Long? = null
    /**
     * Milliseconds still to wait when the timer is started. Each LoadPromoVideo sets it to the
     * full timeout, and resolving the load sets it to 0 so that a later resume does not re-arm the
     * timer.
     */
    private var remainingTimeout: Long = PROMO_VIDEO_LOADING_TIMEOUT.inWholeMilliseconds

    override fun consume(
        actualState: () -> PlayerState,
        action: Feature.PromoVideoAction,
    ) {
        when (action) {
            is Feature.PromoVideoAction.LoadPromoVideo -> {
                dispatcher.dispatch(UpdateAction.StartPreparingPromoData)

                val params = action.params
                // The promo video is forwarded, and the player started for it, only while the
                // stage is PREPARING_PROMO, so emissions after the promo is resolved are ignored.
                // No promo video counts as a failed load.
                loadJob?.cancel()
                // Any earlier collector is cancelled first, so only the newest load forwards
                // videos; this collector starts before loadOnboardingDialogConfigs is called.
                loadJob = scope.launch {
                    onboardingConfigsDelegate.onboardingDialogEvent.filterIsInstance<OnboardingsFluxEvent.SetPromoVideo>().collect { event ->
                        if (actualState().playerStage == PlayerStage.PREPARING_PROMO) {
                            val promoVideo = event.promoVideo
                            if (promoVideo != null) {
                                dispatcher.dispatch(UpdateAction.PromoUpdateAction.UpdatePromoVideo(promoVideo))
                                // Passes true here, whereas the timeout and failure path from
                                // PREPARING_PROMO passes false.
                                dispatcher.dispatch(Feature.InitMediaSessionPlayer(true))
                            } else {
                                dispatcher.dispatch(Feature.PromoVideoAction.LoadingFailed)
                            }
                        }
                    }
                }

                onboardingConfigsDelegate.loadOnboardingDialogConfigs(
                    slug = params.url,
                    scope = scope,
                    ageRestriction = params.ageRestriction,
                    tvId = params.tvId,
                    genres = params.genres,
                    provider = params.provider,
                    videoId = params.videoId,
                    tvSlug = params.tvSlug,
                )

                // Each new load restores the full 10 seconds, even if an earlier load was paused
                // with less time left.
                remainingTimeout = PROMO_VIDEO_LOADING_TIMEOUT.inWholeMilliseconds
                startLoadingTimeout(actualState)
            }

            Feature.PromoVideoAction.LoadedSuccessfully -> {
                resetLoadingTimeout()
                // If a cue point is already current, shown analytics and ShowCuePoints are not
                // dispatched again.
                if (actualState().cuePointState.currentCuePoint == null) {
                    dispatcher.dispatch(UI.PromoCuePointAction.SendPromoShownAnalyticsEvent)
                    dispatcher.dispatch(UpdateAction.PromoUpdateAction.ShowCuePoints)
                }
            }

            Feature.PromoVideoAction.LoadingFailed,
            Feature.PromoVideoAction.SkipPromo,
            -> {
                resetLoadingTimeout()
                // Skip and failure use the same stage-based step as timer expiry, after clearing
                // the timer so it cannot fire a second time.
                dispatchPlayerStageAction(actualState)
            }

            Feature.PromoVideoAction.PauseLoadingTimeout -> {
                val deadline = timeoutDeadline ?: return
                // Example: deadline 50_000 and now 46_500 give 3_500 ms left; a deadline already
                // past gives 0, so a resume will not restart the timer.
                remainingTimeout = (deadline - SystemClock.elapsedRealtime()).coerceAtLeast(0)
                timeoutJob?.cancel()
                timeoutJob = null
                timeoutDeadline = null
            }

            Feature.PromoVideoAction.ResumeLoadingTimeout -> {
                // A zero remaining time, after a reset or a pause taken at expiry, keeps the
                // resume from re-arming the timer.
                if (remainingTimeout > 0) {
                    startLoadingTimeout(actualState)
                }
            }
        }
    }

    private fun resetLoadingTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
        timeoutDeadline = null
        remainingTimeout = 0L
    }

    private fun startLoadingTimeout(actualState: () -> PlayerState) {
        timeoutJob?.cancel()

        val timeout = remainingTimeout.coerceAtLeast(0)
        if (timeout == 0L) {
            loadJob?.cancel()
            dispatchPlayerStageAction(actualState)
            return
        }

        // Recorded so a pause can work out how much time is left.
        timeoutDeadline = SystemClock.elapsedRealtime() + timeout
        timeoutJob = scope.launch {
            delay(timeout)
            // The collector is cancelled on expiry so that a late SetPromoVideo event is not
            // forwarded for this load.
            loadJob?.cancel()
            dispatchPlayerStageAction(actualState)
        }
    }

    private fun dispatchPlayerStageAction(actualState: () -> PlayerState) {
        // In PREPARING_PROMO no promo has started, so the player is initialised with false; in
        // PROMO main content is started after the promo; any other stage dispatches nothing.
        when (actualState().playerStage) {
            PlayerStage.PREPARING_PROMO -> dispatcher.dispatch(Feature.InitMediaSessionPlayer(false))
            PlayerStage.PROMO -> dispatcher.dispatch(Feature.PlayMainContentAfterPromo)
            else -> Unit
        }
    }

    private companion object {
        val PROMO_VIDEO_LOADING_TIMEOUT = 10.seconds
    }
}
