package one.premier.features.downloads.ui_handheld.shared.ui.entity

import androidx.compose.runtime.Stable

/**
 * normalizedPercent clamps out-of-range input: 42f gives 0.42f, 150f gives 1f, -5f gives 0f.
 */
@Stable
data class DownloadButtonUiState(
    val visibilityState: DownloadButtonVisibilityState = DownloadButtonVisibilityState.Normal,
    val downloadStatus: DownloadButtonStatus,
    // percents, expected in range 0..100
    val downloadPercent: Float,
) {
    /**
     * Value of download percents in range 0f .. 1f
     */
    val normalizedPercent: Float
        get() = (downloadPercent / 100).coerceIn(0f, 1f)
}
