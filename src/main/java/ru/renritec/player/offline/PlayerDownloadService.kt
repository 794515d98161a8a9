/*
 * Holds one process-wide offline download stack, built from a DownloadServiceConfig. initialize
 * creates the database provider and HTTP data source factory, builds the cache on that database,
 * and wraps the cache in the offline data source factory. It then creates a media3 DownloadManager
 * that shares the database, cache and HTTP factory, and puts a PlayerDownloadManagerImpl on top of
 * it. Every accessor and setRequirements throws IllegalStateException until initialize has
 * finished, so initialize must run first. Later calls to initialize are ignored, even when they
 * pass a different config.
 */
package ru.renritec.player.offline

import android.content.Context

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.offline.DownloadManager as ExoDownloadManager
import androidx.media3.exoplayer.scheduler.Requirements

import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmName
import kotlin.properties.Delegates

import ru.renritec.player.offline.core.DownloadServiceConfig
import ru.renritec.player.offline.core.PlayerDownloadManager
import ru.renritec.player.offline.impls.manager.PlayerDownloadManagerImpl
import ru.renritec.player.offline.impls.service.ExoPlayerDownloadService

@OptIn(UnstableApi::class)
object PlayerDownloadService {
    /**
     * This flag is set only after every delegate below is assigned. A reader that passes the check
     * therefore never reaches an unassigned field, and an initialize that throws part way leaves
     * it false so the setup can be retried.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * A notNull delegate throws if it is read before assignment. The public getters check the flag
     * first so callers get a clearer message instead.
     */
    private var cache by Delegates.notNull<Cache>()
    private var config by Delegates.notNull<DownloadServiceConfig>()
    private var downloadManager by Delegates.notNull<PlayerDownloadManager>()
    private var databaseProvider by Delegates.notNull<DatabaseProvider>()
    private var exoDownloadManager by Delegates.notNull<ExoDownloadManager>()
    private var httpDataSourceFactory by Delegates.notNull<HttpDataSource.Factory>()
    private var offlineDataSourceFactory by Delegates.notNull<DataSource.Factory>()

    /**
     * The JVM getter name is changed, so Java callers use getDownloadManagerJvm instead of the
     * name derived from the property.
     */
    @get:JvmName("getDownloadManagerJvm")
    val downloadManagerInstance: PlayerDownloadManager
        get() {
            if (!initialized.get()) {
                throw IllegalStateException("PlayerDownloadService not initialized")
            }
            return downloadManager
        }

    @get:JvmName("getConfigJvm")
    val configInstance: DownloadServiceConfig
        get() {
            if (!initialized.get()) {
                throw IllegalStateException("PlayerDownloadService not initialized")
            }
            return config
        }

    @get:JvmName("getExoDownloadManagerJvm")
    val exoDownloadManagerInstance: ExoDownloadManager
        get() {
            if (!initialized.get()) {
                throw IllegalStateException("PlayerDownloadService not initialized")
            }
            return exoDownloadManager
        }

    @get:JvmName("getPlayerDataSourceFactoryJvm")
    val playerDataSourceFactoryInstance: DataSource.Factory
        get() {
            if (!initialized.get()) {
                throw IllegalStateException("PlayerDownloadService not initialized")
            }
            return offlineDataSourceFactory
        }

    @UnstableApi
    fun setRequirements(requirements: Requirements) {
        if (!initialized.get()) {
            throw IllegalStateException("PlayerDownloadService not initialized")
        }
        // This overrides the requirements applied from the config in initialize. It acts on the
        // live manager, so it affects downloads already queued.
        exoDownloadManager.requirements = requirements
    }

    @Synchronized
    fun initialize(
        context: Context,
        config: DownloadServiceConfig = DownloadServiceConfig.Builder(context).build()
    ) {
        if (this.initialized.get()) {
            return
        }
        // The application context is used so this long-lived singleton does not hold an Activity.
        val context = context.applicationContext
        this.config = config
        this.databaseProvider = config.databaseProviderFactory.create(context)
        this.httpDataSourceFactory = config.httpDataSourceFactory.create()
        // The cache needs the database provider, so it has to be created after it.
        this.cache = config.cacheFactory.create(
            context,
            config.downloadDirectory,
            config.downloadContentPath,
            databaseProvider
        )
        // The player reads through this factory, which is built over the same cache the downloads
        // write into.
        this.offlineDataSourceFactory = config.offlineDataSourceFactory.create(
            context,
            cache,
            httpDataSourceFactory
        )
        // The six threads run the downloader work. maxParallelDownloads, set just below,
        // separately limits how many downloads are active at once.
        this.exoDownloadManager = ExoDownloadManager(
            context, databaseProvider,
            cache,
            httpDataSourceFactory, Executors.newFixedThreadPool(6)
        )
            .apply {
                requirements = config.requirements
                maxParallelDownloads = config.maxParallelDownloads
            }

        this.downloadManager = PlayerDownloadManagerImpl(
            context = context,
            trackSelector = config.trackSelector,
            licenseFetcher = config.licenseFetcher,
            exoDownloadManager = exoDownloadManager,
            downloadDirectoryPath = config.downloadDirectory.path,
            defaultHlsAudioBitrate = config.defaultHlsAudioBitrate,
            defaultRenderersFactory = config.defaultRenderersFactory,
            playerDataSourceFactory = offlineDataSourceFactory,
            exoDownloadServiceClass = ExoPlayerDownloadService::class.java,
        )

        // This is set last so the getters only succeed once everything above has been assigned.
        this.initialized.set(true)
    }
}
