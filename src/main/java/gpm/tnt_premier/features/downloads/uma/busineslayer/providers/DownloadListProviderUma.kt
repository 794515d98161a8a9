/*
 * Builds the downloads list from the downloader's records and groups episodes that share a series
 * id under one series item. Once every record is in state 3, it also stamps the current time into
 * each eligible record's licenseFoulDate. Removing a series deletes its episodes before the series
 * id. updateDownload requests the contents again and restarts the download with the existing
 * profile's meta info, and wasItemUpdated polls that profile's licenseFoulDate to detect the
 * change.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import gpm.tnt_premier.features.downloads.businesslayer.objects.mappers.DownloadItemMapper
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadTvSeriesItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadableContent
import gpm.tnt_premier.features.downloads.businesslayer.providers.DownloaderProvider
import kotlinx.coroutines.delay
import one.premier.base.injector.Injector
import one.premier.features.handheld.domain.usecase.DownloadInteractor

internal class DownloadListProviderUma : IDownloadListProvider {

    /**
     * Each dependency is looked up from Injector on first access, not when the provider is built.
     */
    private val downloaderProvider: DownloaderProvider by lazy { Injector.inject(null, DownloaderProvider::class.java) }
    private val downloadInteractor: DownloadInteractor by lazy { Injector.inject(null, DownloadInteractor::class.java) }
    private val downloadItemMapper: DownloadItemMapper by lazy { Injector.inject(null, DownloadItemMapper::class.java) }

    override fun getDownloads(): List<DownloadItem> =
        downloaderProvider
            .getDownloads()
            .let { downloads ->
                // Any download whose state is not 3 blocks the license date refresh below
                val hasUnfinished = downloads.any { it.state != 3 }
                ArrayList<DownloadItem>().apply {
                    // Records in state 5 are left out of the result, but they still count toward
                    // hasUnfinished above.
                    downloads.filter { it.state != 5 }
                        .forEach { download ->
                            if (!hasUnfinished && !download.wasTimeShiftedBack) {
                                // Records without metaInfo are skipped. Otherwise every
                                // getDownloads call that reaches this point overwrites
                                // licenseFoulDate with the current time.
                                download.metaInfo
                                    ?.let {
                                        downloaderProvider.updateDownloadData(
                                            download.id,
                                            it.copy(licenseFoulDate = System.currentTimeMillis())
                                        )
                                    }
                            }

                            // This is computed for every record, even series episodes that end up
                            // using the episode mapping instead.
                            val downloadFilmItem = downloadItemMapper.downloadInfoToItem(download)
                            val filmType = download.metaInfo?.filmType
                            val tvSeriesInfo = download.metaInfo?.tvSeriesInfo
                            when {
                                // A "movie" filmType, in any letter case, takes priority over
                                // tvSeriesInfo, so such a record stays a standalone item.
                                filmType != null && filmType.equals("movie", ignoreCase = true) -> add(downloadFilmItem)
                                tvSeriesInfo != null -> {
                                    // Searches only the items added so far. If episodes e1 and e2
                                    // of series s1 arrive in that order, e1 creates the s1 item
                                    // with itself as the first episode, and e2 is appended to it.
                                    val listedTvSeries = filterIsInstance<DownloadTvSeriesItem>()
                                        .find { it.id == tvSeriesInfo.id }
                                    val listedEpisodes = listedTvSeries?.downloadFilmItems

                                    if (listedEpisodes != null) {
                                        listedEpisodes.add(
                                            downloadItemMapper.downloadEpisodeInfoToItem(download)
                                        )
                                    } else {
                                        add(
                                            downloadItemMapper.downloadTvSeriesInfoToItem(
                                                tvSeriesInfo,
                                                download
                                            ).apply {
                                                downloadItemMapper.downloadEpisodeInfoToItem(download)
                                                    .let { downloadFilmItems.add(it) }
                                            }
                                        )
                                    }
                                }
                                else -> add(downloadFilmItem)
                            }
                        }
                }
            }

    override fun removeDownload(item: DownloadItem) {
        when (item) {
            is DownloadTvSeriesItem -> {
                // Episodes are not series items, so each recursive call deletes one episode id.
                item.downloadFilmItems.forEach { removeDownload(it) }
                downloaderProvider.delete(item.id)
            }

            else -> downloaderProvider.delete(item.id)
        }
    }

    override suspend fun updateDownload(item: DownloadItem) {
        val id = item.id
        val profile = downloaderProvider
            .getDownloadCurrentProfile(id) ?: return
        downloadInteractor
            .getDownloadableContents(id)
            .map {
                // Every content entry reuses the item id and the profile title, and only the
                // stream fields differ per entry.
                DownloadableContent(id, profile.title, it.balancerUrl, it.encryptType, it.licenseUrl)
            }
            .run { downloaderProvider.download(this, profile.metaInfo) }
    }

    override suspend fun wasItemUpdated(itemId: String, awaitSeconds: Int): Boolean {
        val currentProfileLicenseFollDate = downloaderProvider
            .getDownloadCurrentProfile(itemId)
            ?.metaInfo
            ?.licenseFoulDate
            ?: return false

        // Checks every 500 ms for awaitSeconds * 2 rounds. For example, 5 gives 10 checks, about 5
        // seconds in total. A value of zero or less skips the loop.
        for (i in 1..awaitSeconds * 2) {
            delay(500L)
            val updatedLicenseFoulDate = downloaderProvider.getDownloadCurrentProfile(itemId)?.metaInfo?.licenseFoulDate
            // A missing profile or date during polling does not count as a change.
            if (updatedLicenseFoulDate != null && currentProfileLicenseFollDate != updatedLicenseFoulDate) {
                return true
            }
        }

        return false
    }
}
