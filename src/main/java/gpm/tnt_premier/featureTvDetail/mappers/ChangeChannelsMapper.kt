/*
 * Turns channels into list items for the channel picker.
 */
package gpm.tnt_premier.featureTvDetail.mappers

import gpm.tnt_premier.featurePlayback.models.uiModel.ChannelViewData
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.channels.Channel
import javax.inject.Inject

class ChangeChannelsMapper @Inject constructor(
) {

    fun map(items: List<Channel>): List<PostModel> = items.mapNotNull {
        // Channels without an id are dropped, so the result can be shorter than the input; a
        // missing logo becomes an empty string.
        val channelId = it.id ?: return@mapNotNull null
        ChannelViewData(channelId, it.name, it.logo ?: "")
    }

}
