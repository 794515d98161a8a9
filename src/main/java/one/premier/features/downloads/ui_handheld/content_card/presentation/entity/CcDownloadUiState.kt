/*
 * State for the content card download feature; by default no downloading video id is set.
 */
package one.premier.features.downloads.ui_handheld.content_card.presentation.entity

import androidx.compose.runtime.Stable

@Stable
internal data class CcDownloadUiState(
    val currentDownloadingVideoId: String? = null
)
