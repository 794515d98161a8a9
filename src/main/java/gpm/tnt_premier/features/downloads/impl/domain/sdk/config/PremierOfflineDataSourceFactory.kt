/*
 * Builds the data source factory for playing downloaded content. Reads are served from the given
 * cache through file reads, cache misses go to the supplied HTTP factory, and nothing fetched
 * during playback is written back, because the cache write sink is null.
 */
package gpm.tnt_premier.features.downloads.impl.domain.sdk.config

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import ru.renritec.player.offline.core.DownloadServiceConfig

@OptIn(UnstableApi::class)
class PremierOfflineDataSourceFactory : DownloadServiceConfig.OfflineDataSourceFactory {

    /**
     * FLAG_IGNORE_CACHE_ON_ERROR makes the source bypass the cache after any cache-related error
     * and read from upstream instead of failing.
     */
    override fun create(
        context: Context,
        cache: Cache,
        httpDataSourceFactory: HttpDataSource.Factory
    ): DataSource.Factory = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(httpDataSourceFactory)
        .setCacheReadDataSourceFactory(FileDataSource.Factory())
        .setCacheWriteDataSinkFactory(null)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
}
