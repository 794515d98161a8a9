/*
 * Thin instance wrapper over the static PlayerDownloadService, so callers can hold it as an
 * injectable object. init builds a fresh config from the builder on each call and initializes the
 * service with the stored context. Both properties read the service's shared static instances on
 * every access.
 */
package gpm.tnt_premier.features.downloads.impl.domain.facades

import android.content.Context

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.scheduler.Requirements

import gpm.tnt_premier.features.downloads.impl.domain.sdk.RenritecDownloadServiceConfigBuilder

import ru.renritec.player.offline.PlayerDownloadService
import ru.renritec.player.offline.core.PlayerDownloadManager

class PremierDownloadService(
    private val context: Context,
    private val configBuilder: RenritecDownloadServiceConfigBuilder
) {
    val downloadManager: PlayerDownloadManager
        get() = PlayerDownloadService.downloadManagerInstance

    val offlineDataSourceFactory: DataSource.Factory
        get() = PlayerDownloadService.playerDataSourceFactoryInstance

    fun init() {
        PlayerDownloadService.initialize(
            context = context,
            config = configBuilder.build()
        )
    }

    /**
     * Needed because Media3 marks the Requirements API as unstable.
     */
    @OptIn(UnstableApi::class)
    fun setRequirements(requirements: Requirements) {
        PlayerDownloadService.setRequirements(requirements)
    }
}
