/*
 * Prefetches playable content into a media cache and records which content was handed to it. The
 * constructor builds the cache DI component and injects the data source factory and the download
 * provider. cache(UmaInputContent) resolves the input through the provider and forwards the first
 * non-DRM item to cache(Content). That method records the item in the shared
 * CacheModule.cachedContents and picks a CacheMaker by content type.
 */
package tech.galvatix.player.cache

import android.content.Context

import com.google.android.exoplayer2.upstream.cache.CacheDataSource

import java.io.File

import javax.inject.Inject

import tech.galvatix.player.cache.cachemaker.CacheMaker
import tech.galvatix.player.cache.cachemaker.DashCacheMaker
import tech.galvatix.player.cache.cachemaker.HlsCacheMaker
import tech.galvatix.player.cache.cachemaker.OtherCacheMaker
import tech.galvatix.player.cache.di.CacheComponent
import tech.galvatix.player.cache.di.CacheModule
import tech.galvatix.player.cache.pub.UmaCacheUtil
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.downloader.video.UmaDownloadProvider
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.DrmContent
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.uma.model.UmaContentList

/**
 * maxCacheSize and cacheDirectory only configure the component; singleContentCacheSize is passed
 * to each CacheMaker.
 */
class UmaCacheUtilImpl(
    context: Context,
    maxCacheSize: Long,
    cacheDirectory: File,
    private val singleContentCacheSize: Long,
) : UmaCacheUtil {

    @set:Inject
    lateinit var cacheDataSourceFactory: CacheDataSource.Factory

    @set:Inject
    lateinit var umaProvider: UmaDownloadProvider

    /**
     * Both lateinit fields are filled only by this inject call, so it must run before any cache
     * call.
     */
    init {
        CacheComponent.init(context, maxCacheSize, cacheDirectory)
            .inject(this)
    }

    /**
     * Matches ids recorded by cache(Content), whether or not a maker was found for them.
     */
    override fun isCached(id: String): Boolean {
        return CacheModule.cachedContents.any { it.id == id }
    }

    override fun cache(inputContent: UmaInputContent) {
        // DRM items are skipped. If none remain, the debug message is printed. The last lambda
        // passed is empty.
        umaProvider.load(
            inputContent,
            { list: UmaContentList, _ -> list.list.firstOrNull { it !is DrmContent }?.let { cache(it) }
                ?: Utils.printDebug("Нет поддерживаемых контентов для кеширования") },
            {},
        )
    }

    override fun cache(content: Content) {
        // The item is recorded before the type check, so an unsupported type still makes isCached
        // return true.
        CacheModule.cachedContents.add(content)
        // Content type codes: 2 - HLS, 0 - DASH, 4 - other
        val maker: CacheMaker? = when (content.type) {
            2 -> HlsCacheMaker(singleContentCacheSize, cacheDataSourceFactory)
            0 -> DashCacheMaker(singleContentCacheSize, cacheDataSourceFactory)
            4 -> OtherCacheMaker(singleContentCacheSize, cacheDataSourceFactory)
            else -> null
        }
        // A type with no matching maker yields null, so the debug message is printed instead.
        maker?.cache(content.id, content.uri)
            ?: Utils.printDebug("Нет поддерживаемых контентов для кеширования")
    }
}
