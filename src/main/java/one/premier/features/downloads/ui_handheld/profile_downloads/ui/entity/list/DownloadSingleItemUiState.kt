/*
 * One downloadable video as a list row, holding its own byte counts directly, plus the state shown
 * by its download button.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list

import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonUiState

data class DownloadSingleItemUiState(
    override val videoId: String,
    override val title: String?,
    override val imageUrl: String?,
    override val sizeBytes: Long,
    override val bytesDownloaded: Long,
    override val channelId: String?,
    override val type: String?,
    val responseModelTag: String?,
    val buttonState: DownloadButtonUiState
) : DownloadItemUiState
