/*
 * Pairs a Channel with the id of its channel group; the id may be null.
 */
package one.premier.features.sport.presentationlayer.models

import gpm.tnt_premier.objects.channels.Channel

data class ChannelWithGroupId(
    val channel: Channel,
    val channelGroupId: Int?,
)
