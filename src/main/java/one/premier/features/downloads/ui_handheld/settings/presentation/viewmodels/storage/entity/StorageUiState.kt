/*
 * UI state for the storage view; it starts with Unknown info and zero progress.
 */
package one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.entity

import androidx.compose.runtime.Stable

@Stable
internal data class StorageUiState(
    val storageUiInfo: StorageUiInfo = StorageUiInfo.Unknown,
    val progress: Float = 0f,
)
