/*
 * Turns downloader records into list items for episodes, films and series headers. The episode and
 * film methods share the same size estimate. They take the state from the caller, or from
 * DownloadsStateMapper when the caller passes null. The series method only copies metadata and
 * leaves its child list empty.
 */
package gpm.tnt_premier.featureDownloads.list.mapper

import gpm.tnt_premier.featureDownloads.list.model.DownloadEpisodeItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadFilmItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadTvSeriesItem
import gpm.tnt_premier.featureDownloads.umaDownloader.mapper.DownloadsStateMapper
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadInfo
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.objects.DownloadMetaInfo
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlin.ranges.coerceAtLeast

internal class DownloadItemMapper @Inject constructor(
    private val downloadsStateMapper: DownloadsStateMapper,
) {
    /**
     * Title, image and description come from metaInfo when it is present; if metaInfo is null the
     * title falls back to the record's own title and the image stays null.
     */
    fun downloadEpisodeInfoToItem(
        downloadInfo: DownloadInfo,
        downloadState: DownloadStateModel? = null,
    ): DownloadEpisodeItem =
        with(downloadInfo) {
            DownloadEpisodeItem(
                id = id,
                title = metaInfo?.title ?: title,
                imageUrl = metaInfo?.thumbUrl,
                description = metaInfo?.description,
                size = byteDownloaded,
                totalSize = (byteDownloaded / percent.coerceAtLeast(1F) * 100).roundToLong(),
                state = downloadState ?: downloadsStateMapper.map(downloadInfo),
                licenseFoulDate = licenseFoulDate,
                lastUpdateTime = lastUpdateTime
            )
        }

    fun downloadInfoToItem(
        downloadInfo: DownloadInfo,
        downloadState: DownloadStateModel? = null,
    ): DownloadFilmItem =
        with(downloadInfo) {
            DownloadFilmItem(
                id = id,
                title = title,
                imageUrl = metaInfo?.filmThumbUrl,
                description = metaInfo?.description,
                size = byteDownloaded,
                totalSize = (byteDownloaded / percent.coerceAtLeast(1F) * 100).roundToLong(),
                state = downloadState ?: downloadsStateMapper.map(downloadInfo),
                licenseFoulDate = licenseFoulDate,
                lastUpdateTime = lastUpdateTime
            )
        }

    fun downloadTvSeriesInfoToItem(tvSeriesInfo: DownloadMetaInfo.TvSeriesInfo, downloadInfo: DownloadInfo): DownloadTvSeriesItem =
        with(tvSeriesInfo) {
            DownloadTvSeriesItem(
                id = id,
                title = title,
                imageUrl = downloadInfo.metaInfo?.filmThumbUrl ?: tvSeriesInfo.imageUrl,
                description = downloadInfo.metaInfo?.description,
                licenseFoulDate = downloadInfo.licenseFoulDate,
                lastUpdateTime = downloadInfo.lastUpdateTime,
                downloadFilmItems = mutableListOf()
            )
        }
}
