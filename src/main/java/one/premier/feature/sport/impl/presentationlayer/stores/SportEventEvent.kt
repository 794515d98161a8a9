/*
 * Declares the sealed set of IEvent values for the sport event screen: a subscription dialog
 * request, a channel to open, and the ended and not-started dialogs.
 */
package one.premier.feature.sport.impl.presentationlayer.stores

import one.premier.base.common.IEvent
import one.premier.feature.sport.impl.presentationlayer.models.ChannelWithGroup

internal sealed class SportEventEvent : IEvent {
    data class OnShowSubscriptionDialog(
        val productId: String?,
        val productCodes: List<Int>
    ) : SportEventEvent()

    data class OnShowChannel(val channelWithGroup: ChannelWithGroup) : SportEventEvent()
    data object OnShowEndedDialog : SportEventEvent()
    data object OnShowNotStartedYetDialog : SportEventEvent()
}
