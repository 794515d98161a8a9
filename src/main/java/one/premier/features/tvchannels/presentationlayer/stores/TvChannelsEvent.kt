/*
 * Sealed set of one-off events: a scroll-up signal and an updated subscription flag.
 */
package one.premier.features.tvchannels.presentationlayer.stores

import one.premier.base.common.IEvent

sealed class TvChannelsEvent : IEvent {
    data object ScrollUp : TvChannelsEvent()
    data class UpdateHasSubscriptionValue(val hasSubscription: Boolean) : TvChannelsEvent()
}
