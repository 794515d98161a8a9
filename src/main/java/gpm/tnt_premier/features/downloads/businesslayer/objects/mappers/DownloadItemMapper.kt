package gpm.tnt_premier.features.downloads.businesslayer.objects.mappers

import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadInfo
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadEpisodeItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadFilmItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadTvSeriesItem
import gpm.tnt_premier.objects.DownloadMetaInfo
import kotlin.math.roundToLong
import one.premier.base.injector.Injector

/**
 * Both item mappers estimate totalSize as byteDownloaded / percent * 100, with percent on a
 * 0..100 scale: 255 MB at 42.6% gives about 598.6 MB. Percent below 1 is raised to 1, which avoids
 * division by zero. At 0% with 0 bytes the total is 0, and at 0.5% with 5 MB it reads 500 MB. An
 * explicit downloadState wins over the state derived from the download, and the license date from
 * metaInfo wins over the SDK one.
 */
class DownloadItemMapper {
    /**
     * Resolved on first use only, so callers that always pass downloadState never touch the
     * injector.
     */
    private val downloadsStateMapperLazy = lazy<DownloadsStateMapper> { Injector.inject(null, DownloadsStateMapper::class.java) }

    /**
     * Преобразует [data класс][DownloadInfo] информации о загруженном контенте в [элемент списка загрузок][DownloadFilmItem]
     *
     * Примечание. Вот пример расчета [DownloadInfo.percent]:
     * 1) видео объемом 600 мегабайт
     * 2) [DownloadInfo.percent] - 42,6%
     * 3) [DownloadInfo.byteDownloaded] - 255 мегабайт
     */
    fun downloadInfoToItem(downloadInfo: DownloadInfo, downloadState: DownloadStateModel? = null): DownloadFilmItem =
        DownloadFilmItem(
            id = downloadInfo.id,
            title = downloadInfo.title,
            imageUrl = downloadInfo.metaInfo?.filmThumbUrl,
            description = downloadInfo.metaInfo?.description,
            size = downloadInfo.byteDownloaded,
            totalSize = (downloadInfo.byteDownloaded / downloadInfo.percent.coerceAtLeast(1F) * 100).roundToLong(),
            state = downloadState ?: downloadsStateMapperLazy.value.map(downloadInfo),
            licenseFoulDate = downloadInfo.metaInfo?.licenseFoulDate ?: downloadInfo.licenseFoulDate,
            lastUpdateTime = downloadInfo.lastUpdateTime,
            channelId = downloadInfo.metaInfo?.tvSeriesInfo?.id,
            type = downloadInfo.metaInfo?.filmType,
            ageRestriction = downloadInfo.metaInfo?.ageRestriction,
        )

    /**
     * Преобразует [data класс][DownloadInfo] информации о загруженной серии в [элемент списка загрузок][DownloadEpisodeItem]
     *
     * Примечание. Вот пример расчета [DownloadInfo.percent]:
     * 1) видео объемом 600 мегабайт
     * 2) [DownloadInfo.percent] - 42,6%
     * 3) [DownloadInfo.byteDownloaded] - 255 мегабайт
     */
    fun downloadEpisodeInfoToItem(downloadInfo: DownloadInfo, downloadState: DownloadStateModel? = null): DownloadEpisodeItem =
        DownloadEpisodeItem(
            id = downloadInfo.id,
            title = downloadInfo.metaInfo?.title ?: downloadInfo.title,
            imageUrl = downloadInfo.metaInfo?.thumbUrl,
            description = downloadInfo.metaInfo?.description,
            size = downloadInfo.byteDownloaded,
            totalSize = (downloadInfo.byteDownloaded / downloadInfo.percent.coerceAtLeast(1F) * 100).roundToLong(),
            state = downloadState ?: downloadsStateMapperLazy.value.map(downloadInfo),
            licenseFoulDate = downloadInfo.metaInfo?.licenseFoulDate ?: downloadInfo.licenseFoulDate,
            lastUpdateTime = downloadInfo.lastUpdateTime,
            channelId = downloadInfo.metaInfo?.tvSeriesInfo?.id,
            type = downloadInfo.metaInfo?.filmType,
            ageRestriction = downloadInfo.metaInfo?.ageRestriction,
        )

    /**
     * Преобразует [data-класс] [DownloadMetaInfo.TvSeriesInfo] информации о сериале в [элемент списка загрузок][DownloadTvSeriesItem]
     */
    fun downloadTvSeriesInfoToItem(tvSeriesInfo: DownloadMetaInfo.TvSeriesInfo, downloadInfo: DownloadInfo): DownloadTvSeriesItem {
        // The series supplies id and title, and the download's metaInfo supplies the rest, with
        // its thumbnail preferred over the series image. episodes always starts empty.
        val metaInfo = downloadInfo.metaInfo
        return DownloadTvSeriesItem(
            id = tvSeriesInfo.id,
            title = tvSeriesInfo.title,
            imageUrl = metaInfo?.filmThumbUrl ?: tvSeriesInfo.imageUrl,
            description = metaInfo?.description,
            licenseFoulDate = metaInfo?.licenseFoulDate ?: downloadInfo.licenseFoulDate,
            lastUpdateTime = downloadInfo.lastUpdateTime,
            channelId = metaInfo?.tvSeriesInfo?.id,
            type = metaInfo?.filmType,
            ageRestriction = metaInfo?.ageRestriction,
            downloadFilmItems = mutableListOf(),
            responseModelTag = metaInfo?.responseModeTag,
        )
    }
}
