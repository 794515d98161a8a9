/*
 * Maps downloaded items to list UI states. It builds one row state per DownloadItem and one group
 * state per series, which wraps episode rows the caller has already built. Both dependencies come
 * lazily from the global Koin container through inject(). A missing Context or
 * DownloadButtonUiStateBuilder binding therefore fails on the first build call, not when the class
 * is constructed. Sizes and byte counts are copied as raw numbers, and no progress value is
 * computed.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.domain.mappers

import android.content.Context
import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.domain.utils.getHumanTitle
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadSingleItemUiState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadTvSeriesItemUiState
import one.premier.features.downloads.ui_handheld.shared.domain.mappers.DownloadButtonUiStateBuilder
import org.koin.java.KoinJavaComponent

class DownloadListItemUiStateBuilders {
    /**
     * Resolved on first access, then reused for every later item built by this instance.
     */
    private val downloadButtonBuilder: DownloadButtonUiStateBuilder by KoinJavaComponent.getKoin().inject()
    private val context: Context by KoinJavaComponent.getKoin().inject()

    /**
     * The title comes from getHumanTitle with the injected Context. The button state is delegated
     * to the shared builder, which receives the whole item rather than selected fields.
     */
    fun buildSingleItemUiState(downloadItem: DownloadItem): DownloadSingleItemUiState {
        val metadata = downloadItem.metadata
        // Movies use filmThumbUrl and other items use thumbUrl. channelId stays null when the
        // metadata has no series info.
        return DownloadSingleItemUiState(
            videoId = downloadItem.videoId,
            title = metadata.getHumanTitle(context),
            imageUrl = if (downloadItem.isMovie) metadata.filmThumbUrl else metadata.thumbUrl,
            sizeBytes = downloadItem.size,
            bytesDownloaded = downloadItem.byteDownloaded,
            channelId = metadata.tvSeriesInfo?.id,
            type = metadata.filmType,
            responseModelTag = metadata.responseModeTag,
            buttonState = downloadButtonBuilder.build(downloadItem),
        )
    }

    /**
     * This method does no grouping or filtering. Callers pick which episode rows belong to the
     * series before calling it.
     */
    fun buildDownloadTvSeriesItemUiState(
        tvSeriesInfo: PremierDownloadContentMetadata.TvSeriesInfo,
        episodesList: List<DownloadSingleItemUiState>
    ): DownloadTvSeriesItemUiState {
        // The series id fills both videoId and channelId. episodesList is passed through as
        // given, order included.
        return DownloadTvSeriesItemUiState(
            videoId = tvSeriesInfo.id,
            title = tvSeriesInfo.title,
            imageUrl = tvSeriesInfo.imageUrl,
            channelId = tvSeriesInfo.id,
            episodesList = episodesList
        )
    }
}
