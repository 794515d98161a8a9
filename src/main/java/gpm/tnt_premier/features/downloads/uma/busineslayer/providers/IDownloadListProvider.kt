/*
 * Defines the operations the films and series list providers share: read the list, start or update
 * a download, wait for an item's update, and remove an item.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.renritec.domain.model.StartDownloadException

interface IDownloadListProvider {

    fun getDownloads(): List<DownloadItem>

    @Throws(StartDownloadException::class)
    suspend fun updateDownload(item: DownloadItem)

    /**
     * Callers that omit awaitSeconds get 5. Overrides inherit this default because Kotlin
     * overrides cannot redeclare it.
     */
    suspend fun wasItemUpdated(itemId: String, awaitSeconds: Int = 5): Boolean

    fun removeDownload(item: DownloadItem)
}
