/*
 * Builds the downloads list from the helper's records, deletes entries and re-requests a
 * download's content. Construction points the helper at the current profile before any other call.
 * getDownloads turns each record into an item. Episodes are gathered under one series item per
 * series id. removeDownload and updateDownload take items of that list and act on their ids.
 */
package gpm.tnt_premier.features.download.businesslayer.providers

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.usecase.DownloadInteractor
import gpm.tnt_premier.featureDownloads.list.mapper.DownloadItemMapper
import gpm.tnt_premier.featureDownloads.list.mapper.toDownloadableContent
import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadTvSeriesItem
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper
import javax.inject.Inject

class DownloadListProvider @Inject constructor(
    private val credentialHolder: CredentialHolder,
    private val downloadHelper: DownloadHelper,
    private val downloadInteractor: DownloadInteractor,
    private val downloadItemMapper: DownloadItemMapper
) : IDownloadListProvider {

    init {
        // The profile id is only pushed when the credential holder has one; otherwise the helper
        // is not touched.
        credentialHolder.getProfileID()?.let { downloadHelper.setCurrentProfileId(it) }
    }

    override fun getDownloads(): List<DownloadItem> {
        val downloadItems = mutableListOf<DownloadItem>()
        // Null records are dropped before any other check.
        downloadHelper.getDownloads().filterNotNull()
            // downloads in state 5 are left out of the list
            .filter { it.state != 5 }
            .forEach { downloadInfo ->
                when {
                    // The "movie" check comes first, so a record with that film type becomes a
                    // plain item even if it also carries series info.
                    downloadInfo.metaInfo?.filmType == "movie" -> {
                        val downloadFilmItem = downloadItemMapper.downloadInfoToItem(downloadInfo)
                        downloadItems.add(downloadFilmItem)
                    }

                    downloadInfo.metaInfo?.tvSeriesInfo != null -> {
                        val tvSeriesInfo = downloadInfo.metaInfo?.tvSeriesInfo

                        // Reuses a series item built earlier in this pass with the same id. When
                        // none is found, the run block below creates one. For episodes A1 and A2
                        // of series S followed by movie M, the result is [S{A1, A2}, M]. S sits
                        // where its first episode appeared.
                        downloadItems.filterIsInstance<DownloadTvSeriesItem>()
                            .firstOrNull { downloadTvSeriesItem -> downloadTvSeriesItem.id == tvSeriesInfo?.id }
                            ?.downloadFilmItems?.add(
                                downloadItemMapper.downloadEpisodeInfoToItem(downloadInfo)
                            )
                            ?: run {
                                // The !! holds here because the branch condition already checked
                                // tvSeriesInfo for null. The first episode is added right after
                                // the series item is built.
                                downloadItems.add(
                                    downloadItemMapper.downloadTvSeriesInfoToItem(
                                        tvSeriesInfo!!,
                                        downloadInfo
                                    ).apply {
                                        downloadFilmItems.add(
                                            downloadItemMapper.downloadEpisodeInfoToItem(
                                                downloadInfo
                                            )
                                        )
                                    }
                                )
                            }
                    }

                    else -> downloadItems.add(downloadItemMapper.downloadInfoToItem(downloadInfo))
                }
            }
        // Records with neither the movie type nor series info fall through to the else branch and
        // are listed as plain items.
        return downloadItems
    }

    /**
     * A series item first removes each of its episodes through this same method, then deletes its
     * own id. Any other item only deletes its id.
     */
    override fun removeDownload(item: DownloadItem) {
        if (item is DownloadTvSeriesItem) {
            for (downloadFilmItem in item.downloadFilmItems) {
                removeDownload(downloadFilmItem)
            }
            downloadHelper.delete(item.id)
        } else
            downloadHelper.delete(item.id)
    }

    override fun updateDownload(item: DownloadItem) {
        val downloadId = item.id
        // Nothing happens if the id has no download for the current profile.
        val download = downloadHelper.getDownloadCurrentProfile(downloadId) ?: return

        // Content is always refetched. Each piece is marked as series content when the stored
        // download has series info, and it is given the stored title. The result goes back to the
        // helper with the stored meta info. The error callback does nothing.
        downloadInteractor.getDownloadableContents(downloadId, forceRefresh = true,
            { contents, _ ->
                val isSeries = download.metaInfo?.tvSeriesInfo != null
                val downloadableContents = contents.map { content ->
                    content.toDownloadableContent(downloadId, isSeries, download.title)
                }
                downloadHelper.download(downloadableContents, download.metaInfo)
            },
            {
                //надо бы коллбэк для сообщения ошибки пользователю
            }
        )
    }
}
