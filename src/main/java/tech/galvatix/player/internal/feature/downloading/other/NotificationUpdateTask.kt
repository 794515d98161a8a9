package tech.galvatix.player.internal.feature.downloading.other

/**
 * Обновляет уведомления всех загрузок [OtherDownloadService.downloadEntries] в соответствии с последним [DownloadInfo.state].
 * Загрузки, которые больше не скачиваются, удаляются из списка.
 * Пока есть активные загрузки, задача перезапускается через секунду.
 */
internal class NotificationUpdateTask(private val service: OtherDownloadService) : Runnable {

    override fun run() {
        // Removing entries during the fold is allowed because downloadEntries is copy-on-write,
        // and iteration continues over the old snapshot.
        val hasProgressNotifications = service.downloadEntries.fold(false) { acc, cache ->
            service.updateNotification(service.notificationBuilder, cache.downloadInfo, cache.notificationId)
            // 2 - downloading
            if (cache.downloadInfo.state == 2) true
            else {
                service.downloadEntries.remove(cache)
                acc
            }
        }
        // A new task is posted only while something is still downloading, so the one-second chain
        // ends by itself.
        if (hasProgressNotifications) {
            service.mainHandler.postDelayed(NotificationUpdateTask(service), 1000)
        }
    }
}
