/*
 * Pairs one video quality with its size for a selector row.
 */
package one.premier.features.downloads.ui_handheld.download_manager.presentation.entity

import androidx.compose.runtime.Stable
import one.premier.base.player.quality.VideoQuality

@Stable
data class DownloadTrackUiState(
    val quality: VideoQuality,
    val size: Long
)
