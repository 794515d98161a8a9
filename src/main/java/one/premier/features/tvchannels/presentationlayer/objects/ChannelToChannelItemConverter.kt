package one.premier.features.tvchannels.presentationlayer.objects

import android.content.Context
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.findCurrentProgram
import gpm.tnt_premier.objects.channels.titleSeasonSeriesPart
import one.premier.uikit.timeString

/**
 * Builds the card of a channel: its current programme's title (else the channel's name), progress
 * and time left, and whether the channel needs a subscription the user does not have.
 */
class ChannelToChannelItemConverter(
    private val subscriptionStore: SubscriptionStore,
    private val context: Context,
) {

    suspend fun convert(channel: Channel): ChannelItem = ChannelItem(
        channel = channel,
        title = channel.findCurrentProgram()?.titleSeasonSeriesPart() ?: channel.name.orEmpty(),
        needSubscription = channel.needSubscription && !subscriptionStore.hasSubscription(channel),
        progress = channel.getProgramProgress() ?: 0f,
        timeLeft = channel.getProgramTimeLeft()?.timeString(context).orEmpty(),
    )
}
