package one.premier.video.businesslayer.providers

import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.premier.component.datalayer.accessors.ICache
import gpm.premier.component.datalayer.accessors.MemoryCache
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import org.koin.java.KoinJavaComponent.getKoin

/**
 * Live TV channels for this device's platform: the channels of a group (kept in this provider's
 * cache) and one channel with its schedule.
 */
class ChannelProvider : AbstractCoroutineProvider() {

    val api: IUmaOnlineAccessor by getKoin().inject()
    private val networkData: INetworkMetadata by getKoin().inject()

    val cache: ICache = MemoryCache()

    /**
     * The device query the channel API filters by.
     */
    val groupsFilter: String
        get() = networkData.devicePlatform()

    /**
     * With useCache a cached list is returned as is; the loaded list is cached either way.
     */
    fun getChannelsGroups(
        groupKey: String,
        useCache: Boolean,
        callback: (List<Channel>?, Throwable?) -> Unit,
    ) = execute(callback) {
        val cacheKey = "channelList($groupKey)"
        val cached = if (useCache) cache.get<Channel>(cacheKey) else null
        @Suppress("UNCHECKED_CAST")
        (cached as List<Channel>?) ?: api.getChannelsGroups(groupKey, groupsFilter).result.also {
            cache.put(cacheKey, it)
        }
    }

    /**
     * The channel with its programmes; null when the server sends none.
     */
    suspend fun getChannel(channelId: String): Channel? =
        api.getChannelSchedule(channelId, null, null, groupsFilter).result
}
