/*
 * Handles the end of a subscription flow and branches on whether it finished inside the ads flow.
 * A successful outcome, or one with shouldShowSubscription set, refreshes products and
 * subscriptions without the cache and then dispatches a restriction check. Any other outcome
 * either closes the player or resumes playback. The refresh runs in the injected scope under the
 * base class's exceptionHandler, so the check is dispatched only after both loads finish.
 */
package one.premier.features.player.middlewares.delegates.ui.appflow

import gpm.tnt_premier.features.account.businesslayer.usecases.GetProductsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.NavigationTarget
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.getRestorePlaybackTargetAction
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.logger.playerLogger
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import one.premier.features.player.utils.AdsObserver
import org.koin.java.KoinJavaComponent

internal class SubscriptionCompletedUIActionDelegate(
    dispatcher: IGenericsDispatcher<PlayerAction>,
    private val scope: CoroutineScope,
) : BasePlayerMiddleware<UI.SubscriptionCompleted>(dispatcher) {

    /**
     * Each dependency is resolved lazily from the global Koin container the first time it is used.
     */
    internal val adsObserver: AdsObserver by KoinJavaComponent.getKoin().inject()
    internal val getProductsUseCase: GetProductsUseCase by KoinJavaComponent.getKoin().inject()
    internal val getSubscriptionsUseCase: GetSubscriptionsUseCase by KoinJavaComponent.getKoin().inject()

    override fun consume(actualState: () -> PlayerState, action: UI.SubscriptionCompleted) {
        // The state is read only once. The coroutine below restores the playback target from this
        // snapshot, not from a fresh read.
        val state = actualState()

        if (action.adsFlowCompleted) {
            playerLogger.d { "Ads completed. Check requirements after subscription completed" }
            // Inside the ads flow, a player that is not ready closes the screen, whatever the
            // subscription outcome.
            if (!state.isPlayerReady()) {
                dispatcher.dispatch(SideEffect.Navigate(NavigationTarget.Finish()))
            } else if (action.isSuccessful || action.shouldShowSubscription) {
                scope.launch(exceptionHandler) {
                    refreshSubscriptionData()
                    // In the ads branch the restore action waits until the refresh completes.
                    state.getRestorePlaybackTargetAction()?.let { dispatcher.dispatch(it) }
                    checkRestrictions(action.shouldShowSubscription, true)
                }
            } else {
                // An outcome that is neither successful nor asks for the subscription resumes
                // playback, unless the user had paused it.
                if (!state.isPausedByUser) {
                    mediaSessionPlayer?.playWhenReady = true
                    mediaSessionPlayer?.play()
                }
            }
        } else {
            playerLogger.d { "Subscription completed. Check requirements" }
            if (action.isSuccessful || action.shouldShowSubscription) {
                // Outside the ads flow, the restore action and the reset of the requirements error
                // are dispatched right away, before the refresh starts.
                state.getRestorePlaybackTargetAction()?.let { dispatcher.dispatch(it) }
                dispatcher.dispatch(UpdateAction.RequirementsError(null))
                scope.launch(exceptionHandler) {
                    refreshSubscriptionData()
                    checkRestrictions(action.shouldShowSubscription, false)
                }
            } else {
                // Any other outcome closes the player.
                dispatcher.dispatch(SideEffect.Navigate(NavigationTarget.Finish()))
            }
        }
    }

    internal fun checkRestrictions(shouldShowSubscription: Boolean, isAdsFlowCompleted: Boolean) {
        dispatcher.dispatch(
            Feature.CheckRestrictions(shouldShowSubscription)
        )
    }

    // Reloads products and subscriptions before the restrictions are checked again
    internal suspend fun refreshSubscriptionData() {
        playerLogger.d { "Refresh subscription data" }
        // coroutineScope returns only after both child loads complete. If one of them fails, the
        // other is cancelled and the error propagates to the caller's exceptionHandler, so the
        // check does not run.
        coroutineScope {
            // collect() with no argument drains each flow for its side effects and throws the
            // values away.
            launch { getProductsUseCase.execute(GetProductsUseCase.Params(fromCache = false)).collect() }
            launch { getSubscriptionsUseCase.execute(GetSubscriptionsUseCase.Params(fromCache = false)).collect() }
        }
    }
}
