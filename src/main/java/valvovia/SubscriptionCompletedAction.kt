/*
 * Handles a completed subscription in the player by dispatching a restore action if one exists,
 * refreshing subscription data, dispatching OnResolveAdFlowCompleted, resetting adsObserver, then
 * dispatching a restrictions check.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.getRestorePlaybackTargetAction
import one.premier.features.player.middlewares.delegates.ui.appflow.SubscriptionCompletedUIActionDelegate

/**
 * The restore dispatch is skipped when getRestorePlaybackTargetAction returns null, and the
 * restrictions check carries the action's shouldShowSubscription flag.
 */
internal fun SubscriptionCompletedUIActionDelegate.completeSubscription(
    state: PlayerState,
    action: UI.SubscriptionCompleted
): suspend CoroutineScope.() -> Unit = {
    state.getRestorePlaybackTargetAction()?.let { restoreAction ->
        dispatcher.dispatch(restoreAction)
    }
    refreshSubscriptionData()
    dispatcher.dispatch(Feature.ResumePoint.OnResolveAdFlowCompleted)
    adsObserver.reset()
    val shouldShowSubscription = action.shouldShowSubscription
    dispatcher.dispatch(Feature.CheckRestrictions(shouldShowSubscription, false, false))
}
