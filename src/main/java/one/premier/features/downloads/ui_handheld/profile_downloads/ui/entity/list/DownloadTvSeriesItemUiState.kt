/*
 * Groups episodes under one series row; byte totals are summed over the episodes on every read,
 * and type and tag come from the first episode, so an empty list yields zeros and nulls.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list

import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonStatus

data class DownloadTvSeriesItemUiState(
    override val videoId: String,
    override val title: String?,
    override val imageUrl: String?,
    override val channelId: String?,
    val episodesList: List<DownloadSingleItemUiState>
) : DownloadItemUiState {
    /**
     * Returns the first episode whose button is in the given status, or null if none is.
     */
    fun getButtonWithStatus(status: DownloadButtonStatus): DownloadSingleItemUiState? {
        return episodesList.firstOrNull {
            it.buttonState.downloadStatus == status
        }
    }
    override val bytesDownloaded: Long
        get() = episodesList.sumOf { it.bytesDownloaded }
    val responseModelTag: String?
        get() = episodesList.firstOrNull()?.responseModelTag
    override val sizeBytes: Long
        get() = episodesList.sumOf { it.sizeBytes }
    override val type: String?
        get() = episodesList.firstOrNull()?.type
}
