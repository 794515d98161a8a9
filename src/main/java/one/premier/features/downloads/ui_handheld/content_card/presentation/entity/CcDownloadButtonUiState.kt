/*
 * Compose-facing state that holds only the download top button's state, marked @Stable for Compose
 * recomposition checks.
 */
package one.premier.features.downloads.ui_handheld.content_card.presentation.entity

import androidx.compose.runtime.Stable
import gpm.tnt_premier.uikit.presentationlayer.handlers.TopIconButtonBinder

@Stable
data class CcDownloadButtonUiState(
    val topButtonState: TopIconButtonBinder.States
)
