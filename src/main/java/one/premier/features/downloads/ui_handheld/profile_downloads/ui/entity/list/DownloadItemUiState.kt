/*
 * Fields shared by every download list row, whether one video or a grouped series.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list

sealed interface DownloadItemUiState {
    val videoId: String
    val title: String?
    val imageUrl: String?
    val sizeBytes: Long
    val bytesDownloaded: Long
    val channelId: String?
    val type: String?
}
