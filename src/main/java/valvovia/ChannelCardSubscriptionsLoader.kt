/*
 * Rebuilds the channel state from the controller and dispatches it, together with the product ids
 * of the loaded purchases, as one LoadSubscriptions action.
 */
package valvovia

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.account.subscriptions.Purchase

import kotlinx.collections.immutable.toImmutableList

import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardController
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardTabsStore

class ChannelCardSubscriptionsLoader(
    private val controller: ChannelCardController
) {
    public suspend fun load(input: Success<List<Purchase>>) {
        val dispatcher = controller.dispatcher
        // Only a Success channel list goes through updateChannels; any other channel state is
        // forwarded unchanged.
        val channels = if (controller.currentValue.channels is Success) {
            val result = (controller.currentValue.channels as Success).result
            Success(controller.updateChannels(result))
        } else {
            controller.currentValue.channels
        }
        // Purchases with a null productId are dropped, so three purchases with one null id yield
        // two ids.
        dispatcher.handle(
            action = ChannelCardTabsStore.LoadSubscriptions(
                channels = channels,
                subscriptionsProductIds = input.result.mapNotNull { it.productId }.toImmutableList()
            )
        )
    }
}
