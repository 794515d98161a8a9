/*
 * Reads the total, free and used bytes of a filesystem path through StatFs. It also checks whether
 * a planned download would keep disk usage below a percentage limit.
 */
package gpm.tnt_premier.features.downloads.renritec.utils

import android.os.StatFs

interface StorageSpaceHelper {

    data class SpaceInfo(
        val total: Long,
        val free: Long,
        val used: Long,
    )

    fun getSpaceInfo(path: String): SpaceInfo

    /**
     * @param size необходимый размер для которого проверяем, что получится его скачать
     *
     * @return будет ли после скачивания занято меньше percentLimit процентов диска
     */
    fun isEnoughSpace(path: String, size: Long, percentLimit: Float = 99.9f): Boolean

    companion object {

        val instance: StorageSpaceHelper = object : StorageSpaceHelper {

            override fun getSpaceInfo(path: String): SpaceInfo {
                val statsDir = StatFs(path)
                // Free counts only the blocks available to the app, so used also includes any
                // space reserved beyond them.
                val free = statsDir.availableBlocksLong * statsDir.blockSizeLong
                val total = statsDir.blockCountLong * statsDir.blockSizeLong

                return SpaceInfo(
                    total = total,
                    free = free,
                    used = total - free,
                )
            }

            override fun isEnoughSpace(path: String, size: Long, percentLimit: Float): Boolean {
                val spaceInfo = getSpaceInfo(path)
                val threshold = percentLimit

                // Example: with a total of 100 GB, 90 GB used and a size of 5 GB, usage comes to
                // 95%, which is below 99.9, so the result is true. A size of 10 GB gives exactly
                // 100%, so the result is false. If total is zero, the ratio is NaN or infinite and
                // the result is false.
                return (spaceInfo.used + size).toFloat() / spaceInfo.total * 100 < threshold
            }
        }
    }
}
