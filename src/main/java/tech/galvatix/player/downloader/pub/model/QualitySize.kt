/*
 * Holds a quality type and its byte size, as passed to onDownloadSizeFetched.
 */
package tech.galvatix.player.downloader.pub.model

class QualitySize(
    val qualityType: Int,
    val byteSize: Long // size
)
