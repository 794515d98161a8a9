/*
 * Collects every setting the offline download service needs into one object, built only through
 * Builder, which fills each unset value with a default. The nested factory interfaces each get a
 * default from a companion invoke(), and their signatures chain: the database provider feeds the
 * cache, then the cache plus the HTTP factory feed the offline data source. build() also
 * initializes the track selector, bitmap preloader and notification factory, so the returned
 * config is ready to use.
 */
package ru.renritec.player.offline.core

import android.content.Context
import androidx.annotation.OptIn
import androidx.annotation.StringRes
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.scheduler.Requirements
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import ru.renritec.player.offline.R
import ru.renritec.player.offline.impls.license.WidevineOfflineLicenseFetcher
import ru.renritec.player.offline.impls.notifications.SimpleDownloadNotificationFactory
import ru.renritec.player.offline.impls.notifications.StubNotificationBitmapPreloader
import ru.renritec.player.offline.impls.selector.SimpleDownloadTrackSelector

/**
 * Only Builder can construct it because the constructor is private; maxParallelDownloads is a
 * plain parameter so that it can back the reassignable property below.
 */
class DownloadServiceConfig private constructor(
    val jobId: Int,
    maxParallelDownloads: Int,
    val cacheFactory: CacheFactory,
    val downloadDirectory: File,
    val downloadContentPath: String?,
    val requirements: Requirements,
    val trackSelector: DownloadTrackSelector,
    val licenseFetcher: OfflineLicenseFetcher,
    val notificationFactory: DownloadNotificationFactory,
    val notificationBitmapPreloader: NotificationBitmapPreloader,
    val notificationChannelId: String,
    val notificationChannelNameResourceId: Int,
    val notificationChannelDescriptionResourceId: Int,
    val notificationForegroundId: Int,
    val notificationForegroundUpdateIntervalMs: Long,
    val httpDataSourceFactory: HttpDataSourceFactory,
    val databaseProviderFactory: DatabaseProviderFactory,
    val offlineDataSourceFactory: OfflineDataSourceFactory,
    val defaultHlsAudioBitrate: Int,
    val defaultRenderersFactory: RenderersFactory?,
) {
    /**
     * The only property that can be reassigned after build(); every other setting is a val.
     */
    var maxParallelDownloads: Int = maxParallelDownloads

    @OptIn(markerClass = [UnstableApi::class])
    class Builder(context: Context) {
        /**
         * Keeps the application context, not the one passed in, so neither the builder nor the
         * objects initialized in build() hold on to an Activity or other short-lived context.
         */
        private val context: Context = context.applicationContext

        private var serviceJobId: Int = DEFAULT_DOWNLOAD_SERVICE_JOB_ID
        /**
         * Null makes build() fall back to Requirements(Requirements.NETWORK), so downloads need a
         * network connection.
         */
        private var requirements: Requirements? = null
        private var defaultHlsAudioBitrate: Int = 65000
        private var maxParallelDownloads: Int = 3
        private var notificationFactory: DownloadNotificationFactory? = null
        private var notificationBitmapPreloader: NotificationBitmapPreloader = StubNotificationBitmapPreloader()
        private var notificationForegroundId: Int = DEFAULT_FOREGROUND_NOTIFICATION_ID
        private var notificationForegroundUpdateIntervalMs: Long = DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL
        private var notificationChannelId: String = DEFAULT_NOTIFICATION_CHANNEL_ID
        private var notificationChannelNameResourceId: Int = R.string.player_download_notification_channel_name
        private var notificationChannelDescriptionResourceId: Int = R.string.player_download_notification_channel_description
        private var cacheFactory: CacheFactory? = null
        private var downloadDirectory: File? = null
        /**
         * Subfolder of the download directory for cached media; null makes the default
         * CacheFactory use the download directory itself.
         */
        private var downloadContentPath: String? = DEFAULT_DOWNLOAD_CONTENT_DIRECTORY
        private var httpDataSourceFactory: HttpDataSourceFactory? = null
        private var databaseProviderFactory: DatabaseProviderFactory? = null
        private var offlineDataSourceFactory: OfflineDataSourceFactory? = null
        /**
         * Created eagerly with extension renderers turned on; setDefaultRenderersFactory(null)
         * clears it, and that null is passed to the config as is.
         */
        private var defaultRenderersFactory: RenderersFactory? = DefaultRenderersFactory(this.context)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
        private var trackSelector: DownloadTrackSelector? = null
        private var licenseFetcher: OfflineLicenseFetcher? = null

        fun setRequirements(requirements: Requirements) = apply { this.requirements = requirements }

        fun setTrackSelector(selector: DownloadTrackSelector) = apply { this.trackSelector = selector }

        fun setServiceJobId(id: Int): Builder = apply { serviceJobId = id }

        fun setOfflineLicenseFetcher(fetcher: OfflineLicenseFetcher): Builder = apply {
            licenseFetcher = fetcher
        }

        fun setNotificationFactory(factory: DownloadNotificationFactory): Builder = apply {
            this.notificationFactory = factory
        }

        fun setNotificationBitmapPreloader(preloader: NotificationBitmapPreloader): Builder = apply {
            this.notificationBitmapPreloader = preloader
        }

        /**
         * A null id is stored as 0, so setNotificationForegroundId(null) gives
         * notificationForegroundId 0.
         */
        fun setNotificationForegroundId(id: Int?) = apply {
            notificationForegroundId = id ?: 0
        }

        fun setNotificationForegroundUpdateInterval(updateIntervalMs: Long) = apply {
            notificationForegroundUpdateIntervalMs = updateIntervalMs
        }

        fun setNotificationChannelId(channelId: String) = apply { this.notificationChannelId = channelId }

        fun setNotificationChannelName(@StringRes resourceId: Int) =
            apply { this.notificationChannelNameResourceId = resourceId }

        fun setNotificationChannelDescription(@StringRes resourceId: Int) =
            apply { this.notificationChannelDescriptionResourceId = resourceId }

        fun setHttpDataSourceFactory(factory: HttpDataSourceFactory): Builder = apply {
            httpDataSourceFactory = factory
        }

        fun setCacheFactory(factory: CacheFactory): Builder = apply {
            cacheFactory = factory
        }

        fun setDatabaseProviderFactory(factory: DatabaseProviderFactory) = apply {
            databaseProviderFactory = factory
        }

        fun setOfflineDataSourceFactory(factory: OfflineDataSourceFactory): Builder = apply {
            offlineDataSourceFactory = factory
        }

        fun setDownloadDirectory(directory: File) = apply { this.downloadDirectory = directory }

        fun setDownloadContentPath(path: String?) = apply { this.downloadContentPath = path }

        fun setDefaultHlsAudioBitrate(bitrate: Int) = apply {
            // Negative values clamp to 0, so setDefaultHlsAudioBitrate(-1) stores 0 while 128000
            // is kept unchanged.
            defaultHlsAudioBitrate = bitrate.coerceAtLeast(0)
        }

        fun setDefaultRenderersFactory(factory: RenderersFactory?): Builder = apply {
            this.defaultRenderersFactory = factory
        }

        fun setMaxParallelDownloads(count: Int) = apply {
            // Negative counts clamp to 0: setMaxParallelDownloads(-3) stores 0, and 5 stays 5.
            maxParallelDownloads = maxOf(0, count)
        }

        /**
         * Resolves each unset value to a default, builds the config, then initializes its
         * collaborators. Defaults made inside build() are new on each call. The bitmap preloader
         * default and the renderers factory belong to the builder, and objects passed to setters
         * are kept as well. A second build() therefore shares these and initializes them again.
         */
        fun build(): DownloadServiceConfig {
            val requirementsInternal = requirements ?: Requirements(Requirements.NETWORK)
            // Prefers the explicit directory, then app-specific external storage, which is null
            // when that storage is unavailable, and finally internal files storage.
            val downloadDirectoryInternal = downloadDirectory
                ?: context.getExternalFilesDir(null)
                ?: context.filesDir
            val notificationFactoryInternal = notificationFactory ?: SimpleDownloadNotificationFactory()
            val downloadServiceConfig = DownloadServiceConfig(
                jobId = serviceJobId,
                maxParallelDownloads = maxParallelDownloads,
                cacheFactory = cacheFactory ?: CacheFactory(),
                downloadDirectory = downloadDirectoryInternal,
                downloadContentPath = downloadContentPath,
                requirements = requirementsInternal,
                trackSelector = this.trackSelector ?: SimpleDownloadTrackSelector(),
                licenseFetcher = licenseFetcher ?: WidevineOfflineLicenseFetcher(),
                notificationFactory = notificationFactoryInternal,
                notificationBitmapPreloader = notificationBitmapPreloader,
                notificationChannelId = notificationChannelId,
                notificationChannelNameResourceId = notificationChannelNameResourceId,
                notificationChannelDescriptionResourceId = notificationChannelDescriptionResourceId,
                notificationForegroundId = notificationForegroundId,
                notificationForegroundUpdateIntervalMs = notificationForegroundUpdateIntervalMs,
                httpDataSourceFactory = httpDataSourceFactory ?: HttpDataSourceFactory(),
                databaseProviderFactory = databaseProviderFactory ?: DatabaseProviderFactory(),
                offlineDataSourceFactory = offlineDataSourceFactory ?: OfflineDataSourceFactory(),
                defaultHlsAudioBitrate = defaultHlsAudioBitrate,
                defaultRenderersFactory = defaultRenderersFactory,
            )

            // Order matters: the bitmap preloader is initialized before the notification factory,
            // which receives it together with the channel id.
            with(downloadServiceConfig) {
                trackSelector.initialize(context)
                notificationBitmapPreloader.initialize(context)
                notificationFactory.initialize(context, notificationChannelId, notificationBitmapPreloader)
            }

            return downloadServiceConfig
        }
    }

    /**
     * Makes the Cache that holds downloaded media, given the database provider that stores the
     * cache index.
     */
    interface CacheFactory {
        fun create(
                context: Context,
                downloadDirectory: File,
                downloadContentPath: String?,
                databaseProvider: DatabaseProvider
        ): Cache

        companion object {
            @OptIn(markerClass = [UnstableApi::class])
            internal operator fun invoke(): CacheFactory = object : CacheFactory {
                override fun create(
                        context: Context,
                        downloadDirectory: File,
                        downloadContentPath: String?,
                        databaseProvider: DatabaseProvider
                ): Cache {
                    // With directory D and path "downloads" the cache lives in D/downloads; with a
                    // null path it uses D directly.
                    val contentDirectory = if (downloadContentPath != null) {
                        File(downloadDirectory, downloadContentPath)
                    } else downloadDirectory
                    // NoOpCacheEvictor never removes content, so the cache only shrinks when
                    // downloads are deleted. SimpleCache locks its folder, so only one instance
                    // may use a given folder at a time.
                    return SimpleCache(contentDirectory, NoOpCacheEvictor(), databaseProvider)
                }
            }
        }
    }

    /**
     * Makes a data source factory that reads from the given cache and falls back to the supplied
     * HTTP factory.
     */
    interface OfflineDataSourceFactory {
        fun create(context: Context, cache: Cache, httpDataSourceFactory: HttpDataSource.Factory): DataSource.Factory

        companion object {
            @OptIn(markerClass = [UnstableApi::class])
            internal operator fun invoke(): OfflineDataSourceFactory = object : OfflineDataSourceFactory {
                // Reads go to the cache first and, on a miss, to a DefaultDataSource wrapping the
                // HTTP factory. A null write sink means fetched data is not written back into the
                // cache. FLAG_IGNORE_CACHE_ON_ERROR switches to upstream when reading the cache
                // fails.
                override fun create(context: Context, cache: Cache, httpDataSourceFactory: HttpDataSource.Factory): DataSource.Factory =
                        CacheDataSource.Factory()
                                .setCache(cache)
                                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context, httpDataSourceFactory))
                                .setCacheWriteDataSinkFactory(null)
                                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            }
        }
    }

    /**
     * Supplies the database provider that the cache uses for its index.
     */
    interface DatabaseProviderFactory {
        fun create(context: Context): DatabaseProvider

        companion object {
            @OptIn(markerClass = [UnstableApi::class])
            internal operator fun invoke(): DatabaseProviderFactory = object : DatabaseProviderFactory {
                // StandaloneDatabaseProvider opens its own SQLite database in the app's storage.
                override fun create(context: Context): DatabaseProvider = StandaloneDatabaseProvider(context)
            }
        }
    }

    interface HttpDataSourceFactory {
        fun create(): HttpDataSource.Factory

        companion object {
            internal operator fun invoke(): HttpDataSourceFactory = object : HttpDataSourceFactory {
                // Each call installs a new process-wide default CookieHandler, replacing any
                // earlier one. ACCEPT_ORIGINAL_SERVER keeps only cookies set by the host that was
                // actually requested.
                override fun create(): HttpDataSource.Factory {
                    try {
                        CookieManager().apply {
                            setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                            CookieHandler.setDefault(this)
                        }
                    } catch (ignored: Throwable) {
                        // Cookie handler setup is best-effort
                    }
                    // DefaultHttpDataSource uses HttpURLConnection, which consults the default
                    // CookieHandler, so the cookie setup above applies to its requests.
                    return DefaultHttpDataSource.Factory()
                }
            }
        }
    }

    /**
     * Default values the Builder starts from; each is marked deprecated in favor of the matching
     * Builder setter.
     */
    companion object {
        @Deprecated("Используйте Builder.setNotificationForegroundId()")
        const val DEFAULT_FOREGROUND_NOTIFICATION_ID: Int = 123456

        @Deprecated("Используйте Builder.setServiceJobId()")
        const val DEFAULT_DOWNLOAD_SERVICE_JOB_ID: Int = 1

        @Deprecated("Используйте Builder.setNotificationForegroundUpdateInterval()")
        const val DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL: Long = 1000

        @Deprecated("Используйте Builder.setNotificationChannelId()")
        const val DEFAULT_NOTIFICATION_CHANNEL_ID: String = "player_downloading_notifications_channel"

        @Deprecated("Используйте Builder.setDownloadContentPath()")
        const val DEFAULT_DOWNLOAD_CONTENT_DIRECTORY: String = "downloads"
    }
}
