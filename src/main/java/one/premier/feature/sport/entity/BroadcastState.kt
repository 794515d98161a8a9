/*
 * Closed set of two broadcast cases, so when-expressions over it can be exhaustive.
 */
package one.premier.feature.sport.entity

sealed interface BroadcastState {
    data class WatchNow(val subscriptionPrice: Int?) : BroadcastState
    data class WatchLater(
        val broadcastLaterState: BroadcastLaterState,
        val broadcastText: String
    ) : BroadcastState
}
