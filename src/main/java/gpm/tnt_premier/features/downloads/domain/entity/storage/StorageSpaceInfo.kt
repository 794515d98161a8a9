/*
 * Describes a storage volume in bytes, derives free and used fractions and a fit check for a
 * download, and yields 0 or false whenever any figure is not positive.
 */
package gpm.tnt_premier.features.downloads.domain.entity.storage

data class StorageSpaceInfo(
    val total: Long,
    val free: Long,
    val used: Long
) {
    /**
     * A fraction from 0 to 1, not a percent: 5 free of 100 total gives 0.05, so isCritical is
     * true.
     */
    val freePercent: Float
        get() = if (isValid()) free.toFloat() / total
        else 0f

    val usedPercent: Float
        get() = if (isValid()) used.toFloat() / total
        else 0f

    val isCritical: Boolean
        get() = freePercent < 0.1f  // Меньше 10% свободно

    fun isEnoughSpace(size: Long): Boolean {
        if (!isValid()) return false
        // После загрузки файла занято должно быть менее 99.9% хранилища
        val usedAfterDownload = used + size
        val percentageUsedAfterDownload = (usedAfterDownload.toFloat() / total) * 100f
        return percentageUsedAfterDownload < MAX_DISK_OCCUPANCE_PERCENT
    }

    /**
     * Zero bytes free or used also makes the info invalid.
     */
    fun isValid() = total > 0 && free > 0 && used > 0

    companion object {
        private const val MAX_DISK_OCCUPANCE_PERCENT = 99.9f
    }
}
