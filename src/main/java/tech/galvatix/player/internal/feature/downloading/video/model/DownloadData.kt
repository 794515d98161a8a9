/*
 * Holds the per-download metadata that convertToDownloadDataWorkaround decodes from stored request
 * bytes with Gson.
 */
package tech.galvatix.player.internal.feature.downloading.video.model

/**
 * Gson matches fields by property name, so renaming one stops it being read from records already
 * stored.
 */
internal data class DownloadData(val name: String?,
                                 val queueIndex: Int,
                                 val queueId: String?,
                                 val license: String?,
                                 val thumbUrl: String?,
                                 val licenseUrl: String?,
                                 val licenseFoulDate: Long?,
                                 val requestHeaders: Map<String, String>?,
                                 val encryptType: String?,
                                 val data: ByteArray?,
                                 val qualityType: Int?,
                                 val subtitle: String? = null
)
