/*
 * Describes storage as not yet known, unavailable, or available with byte counts, percentages, a
 * critical flag and whether its progress should animate.
 */
package gpm.tnt_premier.features.downloads.uma.presentation.models

sealed class StorageState {
    object Unknown : StorageState()
    object Unavailable : StorageState()

    data class Available(
        val freeSpaceBytes: Long,
        val occupiedSpaceBytes: Long,
        val totalSpaceBytes: Long,
        val freeSpacePercentage: Float,
        val occupiedSpacePercentage: Float,
        val isCritical: Boolean,
        val animateProgress: Boolean,
    ) : StorageState()
}
