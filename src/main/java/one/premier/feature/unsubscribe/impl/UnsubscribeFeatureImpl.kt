/*
 * Adapts UnsubscribeInteractor to the UnsubscribeFeature contract. Both flows are the interactor's
 * own instances, passed through unchanged. Each command is launched in a private coroutine scope,
 * so callers do not need to suspend.
 */
package one.premier.feature.unsubscribe.impl

import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import one.premier.feature.unsubscribe.UnsubscribeFeature
import one.premier.feature.unsubscribe.entity.UnsubscribeEvent
import one.premier.feature.unsubscribe.entity.UnsubscribeState
import one.premier.feature.unsubscribe.impl.domain.UnsubscribeInteractor

internal class UnsubscribeFeatureImpl(
    private val unsubscribeInteractor: UnsubscribeInteractor
) : UnsubscribeFeature {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and later commands. With no
     * dispatcher in the context, launches run on Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob())

    override val state: StateFlow<UnsubscribeState> = unsubscribeInteractor.state
    override val notifies: SharedFlow<UnsubscribeEvent> = unsubscribeInteractor.notifies

    /**
     * Returns before the cancellation finishes; calls are not queued against each other.
     */
    override fun cancelSubscription(productCode: ProductCode) {
        scope.launch {
            unsubscribeInteractor.cancelSubscription(productCode)
        }
    }

    override fun reset() {
        scope.launch {
            unsubscribeInteractor.reset()
        }
    }
}
