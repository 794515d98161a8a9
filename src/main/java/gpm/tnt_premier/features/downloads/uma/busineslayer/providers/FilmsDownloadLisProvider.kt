/*
 * Serves the shared download list for the films screen and delegates every operation to the
 * injected DownloadListProvider. Before the list is returned, each series item's episodes get a
 * state with hidden controls, empty action text and no colour. This keeps episode-level actions
 * off this view.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadTvSeriesItem
import gpm.tnt_premier.features.downloads.renritec.domain.model.StartDownloadException
import one.premier.base.injector.Injector

internal class FilmsDownloadLisProvider : IDownloadListProvider {

    private val downloadListProvider: DownloadListProvider by lazy {
        Injector.inject(null, DownloadListProvider::class.java)
    }

    override fun getDownloads(): List<DownloadItem> {
        // onEach returns the same list it iterates, so the episode states are changed on the item
        // objects DownloadListProvider returned, not on copies made here.
        return downloadListProvider.getDownloads().onEach { item ->
            if (item is DownloadTvSeriesItem) {
                item.downloadFilmItems.forEach { episode ->
                    episode.state = DownloadStateModel(
                        controlState = DownloadStateModel.ControlState.Hidden,
                        actionText = "",
                        actionTextColor = null
                    )
                }
            }
        }
    }

    /**
     * A download that fails to start surfaces from the delegate as StartDownloadException.
     */
    @Throws(StartDownloadException::class)
    override suspend fun updateDownload(item: DownloadItem) {
        downloadListProvider.updateDownload(item)
    }

    /**
     * Waiting and its outcome come entirely from DownloadListProvider.
     */
    override suspend fun wasItemUpdated(itemId: String, awaitSeconds: Int): Boolean {
        return downloadListProvider.wasItemUpdated(itemId, awaitSeconds)
    }

    override fun removeDownload(item: DownloadItem) {
        downloadListProvider.removeDownload(item)
    }
}
