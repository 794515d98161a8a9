/*
 * Declares the singleton-scoped Dagger graph for the downloader. It combines the listed modules
 * and fills the injected members of the downloader, service, provider and helper classes below.
 */
package tech.galvatix.player.downloader.di

import android.content.Context
import dagger.Component
import java.io.File
import javax.inject.Singleton
import tech.galvatix.player.common.domain.content.MediaSourceHelperImpl
import tech.galvatix.player.di.ContextModule
import tech.galvatix.player.di.ExoDbProviderModule
import tech.galvatix.player.di.GsonModule
import tech.galvatix.player.di.NetworkModule
import tech.galvatix.player.di.VisitorModule
import tech.galvatix.player.downloader.UmaDownloaderImpl
import tech.galvatix.player.downloader.other.OtherDownloadService
import tech.galvatix.player.downloader.video.service.VideoDownloadService
import tech.galvatix.player.uma.UmaProvider

@Component(
    modules = [ContextModule::class,
        ExoDbProviderModule::class,
        DownloadModule::class,
        NetworkModule::class,
        GsonModule::class,
        VisitorModule::class,
        ConnectManagerModule::class
    ]
)
@Singleton
internal interface DownloadComponent {

    /**
     * Each inject call fills the target's injected members from this graph, so a target must be
     * passed here before those members are read.
     */
    fun inject(mediaSourceHelperImpl: MediaSourceHelperImpl)
    fun inject(downloader: UmaDownloaderImpl)
    fun inject(downloaderService: OtherDownloadService)
    fun inject(videoDownloadService: VideoDownloadService)
    fun inject(umaProvider: UmaProvider)

    companion object {
        // Builds a fresh graph each time. Singletons live per component, so repeated calls create
        // separate caches, managers and trackers, and SimpleCache does not allow two caches on one
        // folder.
        fun init(context: Context, downloadFolder: File): DownloadComponent {
            return DaggerDownloadComponent.builder()
                .contextModule(ContextModule(context))
                .exoDbProviderModule(ExoDbProviderModule())
                .downloadModule(DownloadModule(downloadFolder))
                .networkModule(NetworkModule())
                .visitorModule(VisitorModule())
                .gsonModule(GsonModule())
                .connectManagerModule(ConnectManagerModule())
                .build()
        }
    }
}
