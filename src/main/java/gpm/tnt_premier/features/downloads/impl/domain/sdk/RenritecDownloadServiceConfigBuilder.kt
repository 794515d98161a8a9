/*
 * Assembles the DownloadServiceConfig for the offline player SDK from injected collaborators. The
 * folder provider supplies the storage location, and other collaborators supply the network and
 * offline data sources, the database, track selection and the offline license fetcher. The
 * notification factory and bitmap preloader are passed in as well. build() creates a fresh config
 * on each call and fixes the notification channel settings and the download concurrency.
 */
package gpm.tnt_premier.features.downloads.impl.domain.sdk

import android.content.Context

import androidx.media3.exoplayer.R

import gpm.tnt_premier.features.downloads.impl.data.storage.DownloadFolderProvider
import gpm.tnt_premier.features.downloads.impl.domain.sdk.config.PremierDatabaseProviderFactory
import gpm.tnt_premier.features.downloads.impl.domain.sdk.config.PremierOfflineDataSourceFactory

import ru.renritec.player.offline.core.DownloadServiceConfig

class RenritecDownloadServiceConfigBuilder(
    context: Context,
    private val downloadFolderProvider: DownloadFolderProvider,
    private val httpDataSourceFactory: PremierDownloadHttpDataSourceFactory,
    private val offlineDataSourceFactory: PremierOfflineDataSourceFactory,
    private val databaseProviderFactory: PremierDatabaseProviderFactory,
    private val trackSelector: PremierDownloadTrackSelector,
    private val offlineLicenseFetcher: PremierOfflineLicenseFetcher,
    private val notificationFactory: PremierDownloadNotificationFactory,
    private val notificationBitmapPreloader: PremierNotificationBitmapPreloader
) {

    /**
     * Only the application context is kept, so the builder holds no reference to an Activity or
     * other short-lived context passed in.
     */
    private val applicationContext: Context = context.applicationContext

    fun build(): DownloadServiceConfig {
        return DownloadServiceConfig.Builder(applicationContext)
            .setDownloadDirectory(downloadFolderProvider.downloadsFolder)
            .setDownloadContentPath(downloadFolderProvider.downloadsPath)
            .setHttpDataSourceFactory(httpDataSourceFactory)
            .setOfflineDataSourceFactory(offlineDataSourceFactory)
            .setDatabaseProviderFactory(databaseProviderFactory)
            .setTrackSelector(trackSelector)
            .setOfflineLicenseFetcher(offlineLicenseFetcher)
            .setNotificationFactory(notificationFactory)
            .setNotificationBitmapPreloader(notificationBitmapPreloader)
            .setNotificationChannelId(DOWNLOAD_NOTIFICATION_CHANNEL_ID)
            .setNotificationChannelName(R.string.exo_download_notification_channel_name)
            .setNotificationChannelDescription(0)
            .setMaxParallelDownloads(1)
            .setNotificationForegroundUpdateInterval(2_000)
            .build()
    }

    companion object {
        /**
         * The id under which build() sets the download notification channel.
         */
        private const val DOWNLOAD_NOTIFICATION_CHANNEL_ID = "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"
    }
}
