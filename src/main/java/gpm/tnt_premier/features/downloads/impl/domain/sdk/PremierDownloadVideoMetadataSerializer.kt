/*
 * Converts download metadata to and from JSON bytes with Gson. It reads both the current layout
 * and an older one that wraps the JSON in a string next to license fields.
 */
package gpm.tnt_premier.features.downloads.impl.domain.sdk

import com.google.gson.Gson
import gpm.tnt_premier.features.downloads.domain.entity.PremierDownloadContentMetadata

class PremierDownloadVideoMetadataSerializer(
    private val gson: Gson,
) {
    /**
     * Null metadata gives null bytes; otherwise the JSON text is encoded with toByteArray's
     * default UTF-8.
     */
    fun serialize(metadata: PremierDownloadContentMetadata?): ByteArray? {
        return if (metadata != null) {
            gson.toJson(metadata)
                .toByteArray()
        } else {
            null
        }
    }

    fun deserialize(data: ByteArray?): PremierDownloadContentMetadata? {
        return data?.let {
            // Any parsing exception turns the result into null instead of propagating.
            val contentMetaData = runCatching {
                val metaString = data.toString(Charsets.UTF_8)
                // If the bytes parse as the older wrapper with a non-empty dataString, that inner
                // string is parsed, and the license URL and token are taken from the wrapper.
                val legacyData = processOldData(metaString, gson)
                val metadata = gson.fromJson(legacyData?.dataString ?: metaString, PremierDownloadContentMetadata::class.java)
                if (legacyData?.dataString.isNullOrEmpty().not()) {
                    metadata.copy(
                        licenseUrl = legacyData?.licenseUrl,
                        license = legacyData?.licenseToken,
                    )
                } else {
                    metadata
                }
            }.getOrNull()

            // Metadata marked as failed is treated like unreadable data; this return null exits
            // deserialize itself.
            contentMetaData
                ?.takeIf { !it.isFailedMetadata }
                ?: return null
        }
    }
}

// Reads metadata stored in the old wrapped format; null if it can't be parsed
private fun processOldData(metaString: String, gson: Gson): LegacyMetadata? {
    return runCatching {
        gson.fromJson(metaString, LegacyMetadata::class.java)
    }.getOrNull()
}
