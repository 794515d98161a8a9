package one.premier.features.tvchannels.busineslayer

import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import org.koin.java.KoinJavaComponent

/**
 * The channels of a channel group, with their programmes, for this device's platform.
 */
class ChannelUseCase {

    private val api: IUmaOnlineAccessor by KoinJavaComponent.getKoin().inject()
    private val networkData: INetworkMetadata by KoinJavaComponent.getKoin().inject()

    suspend fun request(channelGroupId: Int): List<Channel> {
        val path = Channel.CHANNELS_PATH.format(channelGroupId)
        return api.getChannelsGroups(path, networkData.devicePlatform()).result.orEmpty()
    }
}
