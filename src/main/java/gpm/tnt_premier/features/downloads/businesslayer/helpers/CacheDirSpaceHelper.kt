/*
 * Measures the filesystem holding a directory with StatFs and decides whether a download of a
 * given size still fits under 99.9 percent full.
 */
package gpm.tnt_premier.features.downloads.businesslayer.helpers

import android.os.StatFs

internal object CacheDirSpaceHelper {
    fun getBusyPair(cacheDirPath: String): Pair<Long, Long> {
        val stat = StatFs(cacheDirPath)
        // Both figures are block counts multiplied by block size, giving bytes.
        val bytesTotal: Long = stat.blockCountLong * stat.blockSizeLong
        val bytesAvailable: Long = stat.availableBlocksLong * stat.blockSizeLong
        return (bytesTotal - bytesAvailable) to bytesTotal
    }

    fun isEnoughSpace(cacheDirPath: String, downloadSize: Long): Boolean {
        val (busyBytes, bytesTotal) = getBusyPair(cacheDirPath)
        val determinedNewBytes = busyBytes + downloadSize
        // For example, 100 GB total, 90 GB used and a 9.95 GB download gives 99.95, so the result
        // is false. A zero total gives NaN or Infinity, and both also return false.
        val percentFull: Float = determinedNewBytes.toFloat() / bytesTotal.toFloat() * 100
        return percentFull < (100f - 0.1f)
    }
}
