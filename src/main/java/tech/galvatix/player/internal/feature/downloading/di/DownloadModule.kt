/*
 * Builds the video download graph around the downloadFolder given to the constructor. The u.b made
 * from the user agent feeds c.b together with the shared s. That c.b then goes into the e from
 * provideDownloadManager, into VideoDownloadTracker and into CacheMediaSourceFetcher. The folder
 * is also bound as a File and as its absolute path, and VideoDownloadMapper and
 * CacheDirSpaceHelper read the same folder.
 */
package tech.galvatix.player.internal.feature.downloading.di

import android.content.Context

import androidx.media3.exoplayer.offline.a
import androidx.media3.exoplayer.offline.e

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import java.io.File
import java.util.concurrent.Executors

import javax.inject.Singleton

import valvovia.Q2.q
import valvovia.Q2.u
import valvovia.R2.c
import valvovia.R2.p
import valvovia.R2.s

import tech.galvatix.player.internal.core.ConnectManager
import tech.galvatix.player.internal.core.di.UndefinedContext
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.internal.feature.downloading.domain.CacheDirSpaceHelper
import tech.galvatix.player.internal.feature.downloading.video.CacheMediaSourceFetcher
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadMapper
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker
import tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper.LicenseDownloadHelper

@Module
class DownloadModule(private val downloadFolder: File) {

    companion object {
        /**
         * Stays null until provideDownloadCache first runs and is never reset in this class.
         */
        var simpleCache: s? = null
    }


    @Singleton
    @Provides
    @Synchronized
    fun provideDownloadManager(
        @UndefinedContext context: Context,
        exoDbProvider: valvovia.P2.c,
        cacheDataSourceFactory: c.b
    ): e {

        // Built over the same exoDbProvider that provideDownloadCache receives.
        val downloadIndex = a(exoDbProvider)

        val executorService = Executors.newSingleThreadExecutor()
        // A single-thread executor created here goes to valvovia.g3.a together with c.b; the
        // singleton binding keeps it to one per graph.
        val cacheWriteDataSinkFactory = valvovia.g3.a(cacheDataSourceFactory, executorService)

        val downloaderConstructorHelper = e(context, downloadIndex, cacheWriteDataSinkFactory)
            .apply {
                t(1)
            }

        return downloaderConstructorHelper
    }


    @Provides
    @Singleton
    fun provideHttpDataSourceFactory(userAgent: String): u.b {
        return q.a().apply {
            // userAgent is passed to h on the object from q.a() before the result is shared.
            h(userAgent)
        }
    }

    @Provides
    @Singleton
    fun provideCacheMediaSourceFetcher(
            gson: Gson,
            videoDownloadTracker: VideoDownloadTracker,
            cacheDataSourceFactory: c.b
    ): CacheMediaSourceFetcher {
        return CacheMediaSourceFetcher(gson, videoDownloadTracker, cacheDataSourceFactory)
    }

    @Provides
    @Singleton
    fun provideCacheDirSpaceHelper(): CacheDirSpaceHelper {
        return CacheDirSpaceHelper(downloadFolder.path)
    }

    @Provides
    @Singleton
    fun provideDownloadFolder(): File {
        return downloadFolder
    }

    @Provides
    @Singleton
    fun provideDownloadsPath(): String {
        return downloadFolder.absolutePath
    }

    @Provides
    @Singleton
    fun provideVideoDownloadMapper(
        cacheDirSpaceHelper: CacheDirSpaceHelper,
        downloadFolder: File,
        gson: Gson
    ): VideoDownloadMapper {
        return VideoDownloadMapper(gson, downloadFolder, cacheDirSpaceHelper)
    }

    @Provides
    @Singleton
    fun provideDownloadTracker(
        @UndefinedContext context: Context,
        cachedataSourceFactory: c.b,
        httpDataSourceFactory: u.b,
        umaInteractor: UmaInteractorInput,
        downloadManager: e,
        connectManager: ConnectManager,
        gson: Gson,
        videoDownloadMapper: VideoDownloadMapper
    ): VideoDownloadTracker {
        // Built here rather than injected, so each tracker gets its own helper over the u.b and
        // not over c.b.
        val dashDownloadHelper = LicenseDownloadHelper(httpDataSourceFactory)

        return VideoDownloadTracker(
            gson,
            context,
            downloadFolder,
            connectManager,
            downloadManager,
            umaInteractor,
            cachedataSourceFactory,
            videoDownloadMapper,
            dashDownloadHelper
        )
    }

    @Provides
    @Singleton
    fun provideCacheDataSourceFactory(
        httpDataSourceFactory: u.b,
        cache: s
    ): c.b {
        // n() runs on the cache before it is attached, once per graph since this binding is a
        // singleton.
        cache.n()
        return c.b().apply {
            h(cache)
            k(httpDataSourceFactory)
        }
    }

    @Provides
    @Singleton
    @Synchronized
    fun provideDownloadCache(exoDbProvider: valvovia.P2.c): s {
        // One cache instance is shared by all module instances
        return simpleCache ?: s(downloadFolder, p(), exoDbProvider).also { simpleCache = it }
    }

}
