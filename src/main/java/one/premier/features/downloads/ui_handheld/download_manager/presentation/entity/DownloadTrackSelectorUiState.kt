/*
 * Holds what the track selector renders: the track list, the current choice, storage details and
 * the use-for-all switch.
 */
package one.premier.features.downloads.ui_handheld.download_manager.presentation.entity

import androidx.compose.runtime.Stable

@Stable
data class DownloadTrackSelectorUiState(
    val trackInfos: List<DownloadTrackUiState>,
    val selectedTrackInfo: DownloadTrackUiState?,
    val storageSpaceInfo: StorageUiState?,
    val isNeedUseLastQualityForAll: Boolean
)
