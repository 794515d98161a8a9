package one.premier.features.tvchannels.presentationlayer.objects

import gpm.tnt_premier.objects.channels.Channel

/**
 * A channel card in the channels list: the channel with its current programme's progress
 * (a 0..1 fraction) and time left, and whether watching it needs a subscription.
 */
data class ChannelItem(
    val channel: Channel,
    val title: String,
    val channelID: Int? = null,
    val titleForAnalytics: String? = null,
    val needSubscription: Boolean = false,
    val progress: Float = 0f,
    val timeLeft: String = "",
)
