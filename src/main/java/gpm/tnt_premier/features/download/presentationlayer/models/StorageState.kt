/*
 * Storage status is Unknown, which is StorageViewModel's starting value, or Unavailable, or
 * Available with byte counts, percentages and a critical flag.
 */
package gpm.tnt_premier.features.download.presentationlayer.models

sealed class StorageState {
    object Unknown : StorageState()
    data class Available(
        val freeSpaceBytes: Long,
        val occupiedSpaceBytes: Long,
        val totalSpaceBytes: Long,
        val freeSpacePercentage: Float,
        val occupiedSpacePercentage: Float,
        val isCritical: Boolean
    ) : StorageState()

    object Unavailable : StorageState()
}
