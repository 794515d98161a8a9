/*
 * Runs Media3 downloads as a foreground service whose configuration, download manager and
 * notification pieces all come from the shared PlayerDownloadService instance. The constructor
 * hands the configured foreground id, update interval and channel data to DownloadService. A
 * notification manager built from the same config produces the foreground notification for the
 * current downloads and unmet requirements. A platform scheduler is supplied only below API 34.
 */
package ru.renritec.player.offline.impls.service

import android.app.Notification
import android.os.Build
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.PlatformScheduler
import androidx.media3.exoplayer.scheduler.Scheduler
import ru.renritec.player.offline.PlayerDownloadService
import ru.renritec.player.offline.impls.notifications.DownloadNotificationHelper
import ru.renritec.player.offline.impls.notifications.DownloadNotificationManager

/**
 * Downloads media in a service.
 * This service implements the media download logic.
 */
@OptIn(UnstableApi::class)
internal class ExoPlayerDownloadService : DownloadService(
    PlayerDownloadService.configInstance.notificationForegroundId,
    PlayerDownloadService.configInstance.notificationForegroundUpdateIntervalMs,
    PlayerDownloadService.configInstance.notificationChannelId,
    PlayerDownloadService.configInstance.notificationChannelNameResourceId,
    PlayerDownloadService.configInstance.notificationChannelDescriptionResourceId,
) {
    /**
     * Built while the service instance is constructed, so the shared config and download manager
     * are read at that moment.
     */
    private val notificationManager = DownloadNotificationManager(
        this,
        PlayerDownloadService.exoDownloadManagerInstance,
        DownloadNotificationHelper(this),
        PlayerDownloadService.configInstance.notificationFactory,
        PlayerDownloadService.configInstance.notificationBitmapPreloader,
        PlayerDownloadService.configInstance.notificationForegroundId,
    )

    /**
     * Terminal notifications are enabled each time the base class asks for the manager, not just
     * once.
     */
    override fun getDownloadManager(): DownloadManager = PlayerDownloadService.exoDownloadManagerInstance.also {
        notificationManager.enableTerminalNotifications()
    }

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification = notificationManager.getForegroundNotificationForService(downloads, notMetRequirements)

    @Suppress("DEPRECATION")
    override fun getScheduler(): Scheduler? = when {
        // From API 34 no scheduler is returned; below it, a JobScheduler-based PlatformScheduler
        // with the configured job id can restart downloads once requirements are met.
        Build.VERSION.SDK_INT >= 34 -> null
        else -> PlatformScheduler(this, PlayerDownloadService.configInstance.jobId)
    }
}
