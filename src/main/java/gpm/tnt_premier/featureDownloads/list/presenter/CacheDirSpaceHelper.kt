package gpm.tnt_premier.featureDownloads.list.presenter

import android.os.StatFs

/**
 * Предотвращает скачивание, когда внутренний диск заполнен.
 * Скачиваем, только если после загрузки будет занято меньше 99,9% диска.
 */
object CacheDirSpaceHelper {
    /**
     * Returns (busy, total) bytes for the filesystem holding the path. Busy is every block not
     * available to the app, so reserved blocks count as busy.
     */
    fun getBusyPair(cacheDirPath: String): Pair<Long, Long> {
        val stat = StatFs(cacheDirPath)
        val blockCount = stat.blockCountLong
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong

        val totalBytes: Long = blockCount * blockSize
        val availableBytes: Long = availableBlocks * blockSize
        val busyBytes = totalBytes - availableBytes
        return busyBytes to totalBytes
    }

    /**
     * Достаточно ли места для скачивания фильма [downloadSize] в кеш-папке [cacheDirPath]
     */
    fun isEnoughSpace(cacheDirPath: String, downloadSize: Long): Boolean {
        val (busyBytes, totalBytes) = getBusyPair(cacheDirPath)
        // Example: total 100 GB, busy 90 GB, download 9.95 GB gives 99.95%, so false. A zero total
        // gives Infinity or NaN, and both fail the check.
        val percent = ((busyBytes + downloadSize) / totalBytes.toFloat()) * 100
        return percent < 99.9f
    }
}
