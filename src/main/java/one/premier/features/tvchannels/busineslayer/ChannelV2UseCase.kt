package one.premier.features.tvchannels.busineslayer

import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import java.util.TimeZone
import org.koin.java.KoinJavaComponent

/**
 * Channels of the app/v2 live TV API: a channel group and one channel's schedule, with the
 * device's time zone offset, for the given valvoro link.
 */
class ChannelV2UseCase {

    private val api: IUmaOnlineAccessor by KoinJavaComponent.getKoin().inject()

    private val offsetInMinutes: Int
        get() = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000

    suspend fun getChannelsGroup(
        channelGroupId: Int,
        valvoroLink: String,
        pictureType: String? = null,
    ): Result<List<ChannelV2>> = runCatching {
        api.getChannelsGroupV2(offsetInMinutes, channelGroupId, valvoroLink, pictureType).result!!.result.channels
    }

    suspend fun getChannel(
        slug: String,
        valvoroLink: String,
        fromTs: String? = null,
        tillTs: String? = null,
    ): Result<ChannelV2> = runCatching {
        api.getChannelScheduleV2(offsetInMinutes, slug, fromTs, tillTs, valvoroLink).result!!.result.channel
    }
}
