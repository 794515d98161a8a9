/*
 * Storage info for the UI, either measured byte counts with free and used percentages plus a
 * critical flag, or Unknown.
 */
package one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.entity

internal sealed class StorageUiInfo {
    data class Available(
        val freeSpaceBytes: Long,
        val occupiedSpaceBytes: Long,
        val totalSpaceBytes: Long,
        val freeSpacePercentage: Float,
        val usedSpacePercentage: Float,
        val isCritical: Boolean,
    ) : StorageUiInfo()

    data object Unknown : StorageUiInfo()
}
