/*
 * Judges free space in the cache directory's filesystem, reporting enough only while under 99
 * percent is used.
 */
package tech.galvatix.player.downloader.domain

import android.os.StatFs

internal class CacheDirSpaceHelper(private val cacheDirPath: String) {
    fun isEnoughSpace(): Boolean {
        val statFs = StatFs(cacheDirPath)
        val totalBytes = statFs.blockCountLong * statFs.blockSizeLong
        val availableBytes = statFs.blockSizeLong * statFs.availableBlocksLong
        // With 1000 blocks and 5 available, 99.5 percent is used, so the result is false; zero
        // total blocks gives NaN, also false.
        val usedSpacePercent = (totalBytes - availableBytes) / totalBytes.toFloat() * 100
        return usedSpacePercent < ENOUGH_PERCENT_LIMIT
    }

    companion object {
        private const val ENOUGH_PERCENT_LIMIT = 99
    }
}
