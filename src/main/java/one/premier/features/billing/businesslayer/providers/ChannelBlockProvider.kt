/*
 * Fetches a channels gallery section through a lazily injected online accessor and copies the
 * caller's limit and live-tab flag onto it.
 */
package one.premier.features.billing.businesslayer.providers

import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import org.koin.java.KoinJavaComponent

class ChannelBlockProvider : AbstractCoroutineProvider() {

    private val accessorLazy: Lazy<IUmaOnlineAccessor> = KoinJavaComponent.getKoin().inject()

    suspend fun channelsSection(pathChannels: String, limit: Int?, isLiveTabExist: Boolean): GallerySection? {
        // A null result from the accessor makes this call throw rather than return null.
        return accessorLazy.value.getChannelsSections(pathChannels).result!!.copy(limit = limit, isTvTabExist = isLiveTabExist)
    }
}
