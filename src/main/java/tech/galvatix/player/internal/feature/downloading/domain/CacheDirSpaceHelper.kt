package tech.galvatix.player.internal.feature.downloading.domain

import android.os.StatFs

/**
 * Helps to check if external storage for folder [cacheDirPath] has enough space
 */
class CacheDirSpaceHelper(private val cacheDirPath: String) {

    private companion object {
        /**
         * The percentage of used space in the download folder's storage
         * from which there is no longer enough space.
         *
         * For example, with 99 there is not enough space once 1% or less remains free.
         */
        @Deprecated("")
        const val ENOUGH_PERCENT_LIMIT = 99
    }

    /**
     * Returns true while the used space is below [ENOUGH_PERCENT_LIMIT] percent
     */
    fun isEnoughSpace(): Boolean {
        // StatFs is read on every call, so the result reflects current free space.
        val stat = StatFs(cacheDirPath)
        val total = stat.blockCountLong * stat.blockSizeLong
        val available = stat.availableBlocksLong * stat.blockSizeLong

        // Example: 100 GB total with 0.5 GB free gives 99.5, so false; with 2 GB free it gives 98,
        // so true. A zero total gives NaN, and the check is false.
        val usedPercentage = ((total - available).toFloat() / total) * 100
        return usedPercentage < ENOUGH_PERCENT_LIMIT
    }
}
