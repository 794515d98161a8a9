/*
 * Starts and cancels background HLS preloads into the shared cache, keyed by feed position.
 * preloadVideos creates an HlsDownloader for each untracked position, using the
 * CacheDataSource.Factory from Koin, and runs it on the IO dispatcher. cancelPreload cancels and
 * drops the downloaders on one side of the current page. Both methods share the preloadDownloaders
 * map, which holds each downloader only through a weak reference.
 */
package one.premier.features.shorts.businesslayer.player.media3

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.hls.offline.HlsDownloader
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.premier.features.shorts.businesslayer.player.CacheClearBehavior
import one.premier.features.shorts.businesslayer.player.ExoWrapper
import one.premier.features.shorts.businesslayer.player.IShortCacheController
import one.premier.features.shorts.businesslayer.player.Media3Item
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

@UnstableApi
@OptIn(KoinInternalApi::class)
class Media3CacheController : IShortCacheController {

    // Resolved lazily from the Koin root scope
    private val cacheFactory: Lazy<CacheDataSource.Factory> = run {
        val koin = KoinJavaComponent.getKoin()
        val qualifier = named("CacheDataSource")
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<CacheDataSource.Factory>(qualifier, null) }
    }
    val preloadDownloaders = mutableMapOf<Int, WeakReference<HlsDownloader>>()
    override suspend fun cancelPreload(currentPage: Int, behavior: CacheClearBehavior) {
        val downloadersToRemove = preloadDownloaders
            .filter { (position, _) ->
                when (behavior) {
                    // The current page counts as both sides: with currentPage 3 and entries 2, 3
                    // and 4, CLEAR_NEXT removes 3 and 4, and CLEAR_PREVIOUS removes 2 and 3.
                    CacheClearBehavior.CLEAR_NEXT -> position >= currentPage
                    CacheClearBehavior.CLEAR_PREVIOUS -> position <= currentPage
                }
            }
        // filter returned a separate map, so removing entries here does not change the collection
        // being iterated.
        downloadersToRemove.keys.forEach {
            preloadDownloaders[it]?.get()?.cancel()
            preloadDownloaders[it]?.clear()
            preloadDownloaders.remove(it)
        }
    }

    override suspend fun preloadVideos(items: List<Pair<Int, ExoWrapper>>) {
        val videosToCache = items.filterIsInstance<Pair<Int, Media3Item>>()
        // Throws IllegalArgumentException when no Media3Item pairs are given.
        require(videosToCache.isNotEmpty())

        videosToCache.forEach { (position, videoPath) ->
            if (!preloadDownloaders.keys.contains(position)) {
                val mediaItem = videoPath.mediaItem
                val uriString = mediaItem.localConfiguration?.uri?.toString()
                requireNotNull(uriString) { "VideoUri is null for preloadVideos" }
                val selectedDownloader =
                    WeakReference(HlsDownloader(mediaItem, cacheFactory.value))
                preloadDownloaders[position] = selectedDownloader
                // Each download is awaited before the next item starts, so items are fetched one
                // after another.
                downloadWithIO(selectedDownloader)
            }
        }
    }

    private suspend fun downloadWithIO(downloader: WeakReference<HlsDownloader>) {
        withContext(Dispatchers.IO) {
            downloader.get()?.download(null)
        }
    }

    companion object
}
