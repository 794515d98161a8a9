/*
 * Storage usage, critical threshold and free-space text shown by the selector.
 */
package one.premier.features.downloads.ui_handheld.download_manager.presentation.entity

import androidx.compose.runtime.Stable

@Stable
data class StorageUiState(
    val usedPercent: Float,
    val criticalStoragePercent: Int,
    val availableSpaceHumanText: String
)
