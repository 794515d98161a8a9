/*
 * Describes a broadcast's viewing state as one of two closed cases.
 */
package gpm.tnt_premier.objects

import one.premier.feature.sport.entity.BroadcastLaterState

sealed interface BroadcastState {
    data class WatchLater(
        val broadcastLaterState: BroadcastLaterState,
        val broadcastText: String,
    ): BroadcastState

    /**
     * Subscription text, price and product id may each be null.
     */
    data class WatchNow(
        val subscriptionText: String?,
        val subscriptionPrice: Int?,
        val productId: String?
    ): BroadcastState
}
