/*
 * Builds the ExoPlayer download stack rooted at one folder: a never-evicting SimpleCache, a
 * CacheDataSource.Factory that reads it with HTTP as upstream, and a DownloadManager whose index
 * lives in the ExoPlayer database. Dagger resolves these in dependency order: cache and HTTP
 * factory first, then the cache data source factory, then the manager, then the tracker. The
 * fetcher and the mapper sit on those singletons. Legacy action files in the folder are merged
 * into the download index before the manager exists. The module also supplies the folder, its path
 * and a shared notification builder.
 */
package tech.galvatix.player.downloader.di

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import javax.inject.Singleton
import tech.galvatix.player.common.data.ConnectManager
import tech.galvatix.player.common.utils.Utils
import tech.galvatix.player.downloader.domain.CacheDirSpaceHelper
import tech.galvatix.player.downloader.video.CacheMediaSourceFetcher
import tech.galvatix.player.downloader.video.VideoDownloadMapper
import tech.galvatix.player.downloader.video.VideoDownloadTracker
import tech.galvatix.player.downloader.video.startdownloadhelper.LicenseDownloadHelper
import tech.galvatix.player.uma.domain.interactor.UmaInteractorInput

@Module
internal class DownloadModule(@JvmField val downloadFolder: File) {

    companion object {
        /**
         * These are the names of the legacy action files inside downloadFolder, and only
         * upgradeActionFile reads them.
         */
        @Deprecated("To be removed from code in next releases")
        const val DOWNLOAD_ACTION_FILE = "actions"

        @Deprecated("To be removed from code in next releases")
        const val DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions"
    }

    @Provides
    @Singleton
    fun provideCacheDataSourceFactory(
        httpDataSourceFactory: HttpDataSource.Factory,
        cache: SimpleCache
    ): CacheDataSource.Factory {
        // This throws if the cache failed to initialise, so the error surfaces when the graph
        // builds this factory rather than on a later read.
        cache.checkInitialization()
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
    }

    @Provides
    @Singleton
    fun provideCacheDirSpaceHelper(): CacheDirSpaceHelper {
        return CacheDirSpaceHelper(downloadFolder.path)
    }

    @Provides
    @Singleton
    fun provideCacheMediaSourceFetcher(
        context: Context,
        gson: Gson,
        videoDownloadTracker: VideoDownloadTracker,
        cacheDataSourceFactory: CacheDataSource.Factory
    ): CacheMediaSourceFetcher {
        return CacheMediaSourceFetcher(
            gson = gson,
            videoDownloadTracker = videoDownloadTracker,
            cacheDataSourceFactory = cacheDataSourceFactory
        )
    }

    @Provides
    @Singleton
    @Synchronized
    fun provideDownloadCache(exoDbProvider: ExoDatabaseProvider): SimpleCache {
        // NoOpCacheEvictor keeps every cached span until it is removed explicitly. Singleton scope
        // plus @Synchronized keep one SimpleCache per component for this folder.
        return SimpleCache(downloadFolder, NoOpCacheEvictor(), exoDbProvider)
    }

    @Provides
    @Singleton
    fun provideDownloadFolder(): File {
        return downloadFolder
    }

    @Provides
    @Singleton
    @Synchronized
    fun provideDownloadManager(
        context: Context,
        exoDbProvider: ExoDatabaseProvider,
        cacheDataSourceFactory: CacheDataSource.Factory
    ): DownloadManager {
        // Both legacy files are merged into this index before the manager reads it, so their
        // downloads are restored once the manager starts.
        val downloadIndex = DefaultDownloadIndex(exoDbProvider)
        upgradeActionFile(
            DOWNLOAD_ACTION_FILE, downloadIndex, false
        )
        // Entries from the tracker file are added as completed, while entries from the plain
        // action file are added as queued.
        upgradeActionFile(
            DOWNLOAD_TRACKER_ACTION_FILE, downloadIndex, true
        )
        // Work inside each downloader runs on a single background thread.
        val downloaderConstructorHelper = DefaultDownloaderFactory(
            cacheDataSourceFactory, Executors.newSingleThreadExecutor()
        )
        return DownloadManager(
            context,
            downloadIndex,
            downloaderConstructorHelper
        ).apply {
            // Only one download runs at a time, and the others wait queued in the manager.
            maxParallelDownloads = 1
        }
    }

    @Provides
    @Singleton
    fun provideDownloadTracker(
        context: Context,
        cachedataSourceFactory: CacheDataSource.Factory,
        httpDataSourceFactory: HttpDataSource.Factory,
        umaInteractor: UmaInteractorInput,
        downloadManager: DownloadManager,
        connectManager: ConnectManager,
        gson: Gson,
        videoDownloadMapper: VideoDownloadMapper
    ): VideoDownloadTracker {
        return VideoDownloadTracker(
            gson = gson,
            context = context,
            downloadFolder = downloadFolder,
            connectManager = connectManager,
            downloadManager = downloadManager,
            umaInteractor = umaInteractor,
            cacheDataSourceFactory = cachedataSourceFactory,
            mapper = videoDownloadMapper,
            licenseDownloadHelper = LicenseDownloadHelper(httpDataSourceFactory)
        )
    }

    @Provides
    @Singleton
    fun provideDownloadsPath(): String {
        // This is the absolute form of downloadFolder, unlike provideCacheDirSpaceHelper, which
        // passes the path as given.
        return downloadFolder.absolutePath
    }


    @Provides
    @Singleton
    fun provideHttpDataSourceFactory(userAgent: String): HttpDataSource.Factory {
        // The plain String bound in this module is the downloads path, so no user agent is set
        // here and the platform's default one is sent.
        return DefaultHttpDataSource.Factory()
    }

    @Provides
    @Singleton
    fun provideNotificationBuilder(
        context: Context
    ): NotificationCompat.Builder {
        val foregroundChannelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) synchronized(this) {
                val application = context.applicationContext
                val notificationChannel = NotificationChannel(
                    "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID",
                    "Uma download notification",
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    // Lights, vibration and sound are off, so progress updates do not alert the
                    // user.
                    enableLights(false)
                    enableVibration(false)
                    setSound(null, null)
                }
                val notificationManagerCompat = NotificationManagerCompat.from(application)
                notificationManagerCompat.createNotificationChannel(notificationChannel)
                "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"
            } else ""

        // Every consumer of this graph shares one builder, so settings one caller applies stay on
        // it for the next caller.
        return NotificationCompat.Builder(context.applicationContext, foregroundChannelId).apply {
            setSmallIcon(android.R.drawable.stat_sys_download)
            // With no content intent, tapping the notification opens nothing.
            setContentIntent(null)
        }
    }

    @Provides
    @Singleton
    fun provideVideoDownloadMapper(
        cacheDirSpaceHelper: CacheDirSpaceHelper, downloadFolder: File, gson: Gson
    ): VideoDownloadMapper {
        return VideoDownloadMapper(
            gson, downloadFolder, cacheDirSpaceHelper
        )
    }

    /**
     * Migrates one legacy action file into downloadIndex and deletes the file, even when migration
     * fails. A missing file leaves the index unchanged, and an IOException is only logged, so
     * start-up carries on without the old entries.
     */
    fun upgradeActionFile(
        fileName: String,
        downloadIndex: DefaultDownloadIndex,
        addNewDownloadsAsCompleted: Boolean
    ) {
        try {
            ActionFileUpgradeUtil.upgradeAndDelete(
                File(downloadFolder, fileName),  /* downloadIdProvider= */
                null,
                downloadIndex,  /* deleteOnFailure= */
                true,
                addNewDownloadsAsCompleted
            )
        } catch (e: IOException) {
            Utils.printError(e)
        }
    }
}
