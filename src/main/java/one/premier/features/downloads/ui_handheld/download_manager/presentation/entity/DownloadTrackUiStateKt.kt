/*
 * Maps a DownloadTrackInfo to its UI state, copying quality and size unchanged.
 */
package one.premier.features.downloads.ui_handheld.download_manager.presentation.entity

import gpm.tnt_premier.features.downloads.presentation.navigation.trackselector.DownloadTrackInfo

fun DownloadTrackInfo.toDownloadTrackUiState(): DownloadTrackUiState {
    return DownloadTrackUiState(
        quality = this.quality,
        size = this.size
    )
}
