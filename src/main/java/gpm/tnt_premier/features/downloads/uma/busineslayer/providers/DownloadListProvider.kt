/*
 * Routes every download-list call to one inner provider, chosen once when the instance is built,
 * so a later change of NewPlayerFlag does not switch an existing instance.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.renritec.domain.model.StartDownloadException
import gpm.tnt_premier.features.downloads.uma.NewPlayerFlag

internal class DownloadListProvider : IDownloadListProvider {

    /**
     * DownloadListProviderRenritec is used while NewPlayerFlag.isActive() returns true; any other
     * result falls back to DownloadListProviderUma.
     */
    val provider: IDownloadListProvider = when {
        NewPlayerFlag.isActive() -> DownloadListProviderRenritec()
        else -> DownloadListProviderUma()
    }

    override fun getDownloads(): List<DownloadItem> {
        return provider.getDownloads()
    }

    override fun removeDownload(item: DownloadItem) {
        provider.removeDownload(item)
    }

    @Throws(StartDownloadException::class)
    override suspend fun updateDownload(item: DownloadItem) {
        provider.updateDownload(item)
    }

    override suspend fun wasItemUpdated(itemId: String, awaitSeconds: Int) : Boolean {
        return provider.wasItemUpdated(itemId, awaitSeconds)
    }
}
