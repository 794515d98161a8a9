/*
 * Public contract for cancelling a subscription. state holds the dialog data for one product and
 * notifies carries one-off success or failure events. cancelSubscription and reset return without
 * suspending.
 */
package one.premier.feature.unsubscribe

import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import one.premier.feature.unsubscribe.entity.UnsubscribeEvent
import one.premier.feature.unsubscribe.entity.UnsubscribeState

interface UnsubscribeFeature {
    val state: StateFlow<UnsubscribeState>
    val notifies: SharedFlow<UnsubscribeEvent>
    fun cancelSubscription(productCode: ProductCode)
    fun reset()
}
