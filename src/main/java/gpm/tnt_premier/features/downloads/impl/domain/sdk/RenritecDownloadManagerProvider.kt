/*
 * Hands out the download manager owned by the injected PremierDownloadService, reading it again on
 * every get() call.
 */
package gpm.tnt_premier.features.downloads.impl.domain.sdk

import gpm.tnt_premier.features.downloads.impl.domain.facades.PremierDownloadService

import ru.renritec.player.offline.core.PlayerDownloadManager

class RenritecDownloadManagerProvider(
    private val downloadService: PremierDownloadService
) {

    fun get(): PlayerDownloadManager {
        return downloadService.downloadManager
    }
}
