/*
 * Pairs a quality type code with its size in bytes.
 */
package gpm.tnt_premier.featureDownloads.umaDownloader.model

class QualitySize(
    val qualityType: Int,
    val byteSize: Long
)
