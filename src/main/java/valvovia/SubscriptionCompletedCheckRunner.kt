/*
 * Refreshes subscription data first and then runs the restrictions check with the completed
 * action's two flags; the check starts only after the refresh has returned.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope

import one.premier.features.player.actions.UI
import one.premier.features.player.middlewares.delegates.ui.appflow.SubscriptionCompletedUIActionDelegate

internal class SubscriptionCompletedCheckRunner(
    private val delegate: SubscriptionCompletedUIActionDelegate,
    private val completed: UI.SubscriptionCompleted,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delegate.refreshSubscriptionData()
        delegate.checkRestrictions(completed.shouldShowSubscription, completed.isSuccessful)
    }
}
