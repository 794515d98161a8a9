/*
 * Deletes the download of every video in getDownloadContentList, one at a time in list order,
 * passing forced to each deletion.
 */
package valvovia

import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor

suspend fun DownloadContentInteractor.downloadAllContent(forced: Boolean) {
    getDownloadContentList().forEach {
        deleteDownloadForProfile(it.videoId, forced)
    }
}
