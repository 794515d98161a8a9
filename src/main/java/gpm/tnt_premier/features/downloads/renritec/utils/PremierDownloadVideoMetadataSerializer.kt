/*
 * Converts download metadata to and from UTF-8 JSON bytes using the given Gson. It accepts both
 * the current layout and an older wrapper whose content field holds the current JSON alongside
 * brand and media product id. Null input gives null output in both directions.
 */
package gpm.tnt_premier.features.downloads.renritec.utils

import com.google.gson.Gson
import gpm.tnt_premier.features.downloads.renritec.PremierDownloadedVideoMetadata

interface PremierDownloadVideoMetadataSerializer {

    fun serialize(metadata: PremierDownloadedVideoMetadata?): ByteArray?

    fun deserialize(data: ByteArray?): PremierDownloadedVideoMetadata?

    companion object {

        operator fun invoke(gson: Gson): PremierDownloadVideoMetadataSerializer {
            return object : PremierDownloadVideoMetadataSerializer {
                override fun serialize(metadata: PremierDownloadedVideoMetadata?): ByteArray? {
                    return metadata
                        ?.let { data -> gson.toJson(data) }
                        ?.toByteArray(Charsets.UTF_8)
                }

                override fun deserialize(data: ByteArray?): PremierDownloadedVideoMetadata? {
                    if (data == null) return null

                    // Any exception thrown while parsing is caught here and becomes a null result
                    // below.
                    val result: Result<PremierDownloadedVideoMetadata> = kotlin.runCatching {
                        val rawData = String(data, Charsets.UTF_8)

                        // If the bytes parse as the old wrapper and its content is present, that
                        // content is parsed as the current metadata. Otherwise the raw text is
                        // parsed directly.
                        val legacy: LegacyDownloadMetadata? = processOldData(rawData, gson)
                        val content = legacy?.content
                        val modernRaw = content ?: rawData

                        val parsed = gson.fromJson(
                            modernRaw, PremierDownloadedVideoMetadata::class.java,
                        )

                        val legacyContent = legacy?.content
                        // For wrapped data, the wrapper's brand and mediaProductId replace
                        // whatever the inner JSON held.
                        if (legacyContent.isNullOrEmpty()) {
                            parsed
                        } else {
                            parsed.copy(
                                brand = legacy?.brand,
                                mediaProductId = legacy?.mediaProductId,
                            )
                        }
                    }

                    // Returns null when parsing threw, produced null, or the result reports
                    // isFailedMetadata.
                    return result.getOrNull().takeIf { it?.isFailedMetadata() == false }
                }
            }
        }
    }
}

// Разбор метаданных, сохранённых в старом формате
private fun processOldData(rawData: String, gson: Gson): LegacyDownloadMetadata? =
    runCatching {
        // Any Gson failure gives null here, so the caller falls back to reading the text as the
        // current format.
        gson.fromJson(rawData, LegacyDownloadMetadata::class.java)
    }.getOrNull()
