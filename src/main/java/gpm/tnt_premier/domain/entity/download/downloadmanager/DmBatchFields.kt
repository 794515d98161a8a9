/*
 * Field names a batch query can request; they match the JSON keys that DmBatchResult maps back.
 */
package gpm.tnt_premier.domain.entity.download.downloadmanager

object DmBatchFields {
    const val STATUS = "Status"
    const val SPEED = "Speed"
    const val PROGRESS = "Progress"
    const val DOWNLOAD_BYTES = "DownloadedBytes"
    const val CACHED_VIDEO_TIME = "CachedVideoTime"
    const val EXT_INFO = "ExtInfo"

    /**
     * Gives all six names; ChunkOpts uses this as its default Opts list.
     */
    fun all(): List<String> {
        return listOf(
            STATUS,
            SPEED,
            PROGRESS,
            DOWNLOAD_BYTES,
            CACHED_VIDEO_TIME,
            EXT_INFO
        )
    }
}
