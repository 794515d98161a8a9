/*
 * Sets up offline downloads: initialize prepares the player download service with the given
 * context, then the download manager with true.
 */
package one.premier.features.player.service

import android.content.Context

import gpm.tnt_premier.features.downloads.renritec.PremierVideoDownloadManager

import ru.renritec.player.offline.PlayerDownloadService

object DownloadService {
    fun initialize(context: Context) {
        PlayerDownloadService.initialize(context)
        PremierVideoDownloadManager.initialize(true)
    }
}
