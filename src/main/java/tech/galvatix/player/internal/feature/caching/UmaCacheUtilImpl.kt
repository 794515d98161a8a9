package tech.galvatix.player.internal.feature.caching

import android.content.Context
import java.io.File
import javax.inject.Inject
import tech.galvatix.player.cache.pub.UmaCacheUtil
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.caching.di.CacheComponent
import tech.galvatix.player.internal.feature.downloading.video.UmaDownloadProvider
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.DrmContent
import tech.galvatix.player.pub.provider.model.UmaInputContent

internal class UmaCacheUtilImpl(
    context: Context,
    maxCacheSize: Long,
    cacheDirectory: File,
    private val singleContentCacheSize: Long,
) : UmaCacheUtil {

    init {
        CacheComponent.init(
            context = context,
            maxCacheSize = maxCacheSize,
            downloadDirectory = cacheDirectory,
        ).inject(this)
    }

    /**
     * Зависимость. Помогает кешировать видеофайлы.
     */
    @set:Inject
    lateinit var cacheDataSourceFactory: valvovia.R2.c.b

    // region Зависимость. Получает конфиг через запрос по [inputContent].
    @set:Inject
    lateinit var umaProvider: UmaDownloadProvider
    // endregion

    override fun cache(inputContent: UmaInputContent) {
        umaProvider.load(
            inputContent = inputContent,
            onLoaded = { contents, source ->
                contents.list.firstOrNull { it !is DrmContent }?.let {
                    cache(it)
                } ?: Utils.printDebug("Нет поддерживаемых контентов для кеширования")
            },
            onLoadingError = {/* NOP */ },
        )
    }

    override fun cache(content: Content) {
        val cacher = when (content.type) {
            2 -> HlsCache(singleContentCacheSize, cacheDataSourceFactory)
            0 -> DashCache(singleContentCacheSize, cacheDataSourceFactory)
            4 -> OtherCache(singleContentCacheSize, cacheDataSourceFactory)
            else -> null
        }
        cacher?.cache(content.id, content.uri, Runnable { Utils.printDebug("${content.id}: кеширование завершено") }) ?: Utils.printDebug(
            "Нет поддерживаемых контентов для кеширования",
        )
    }
}
