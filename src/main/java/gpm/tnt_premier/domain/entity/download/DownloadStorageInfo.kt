/*
 * Reports a storage area's total and free space as two Long values.
 */
package gpm.tnt_premier.domain.entity.download

data class DownloadStorageInfo(
    val totalSpace: Long,
    val freeSpace: Long,
)
