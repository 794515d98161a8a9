/*
 * Builds a TeleportConfig from an optional TeleportConfigEntry and fills any missing field with
 * defaults held in this object. A null entry gives the default extension list, the two-key
 * fallback map and a null script URL.
 */
package ru.welsavia.channelone.tv1player.p2p.mapper

import com.dorsaren.core.SegmentType
import ru.welsavia.channelone.tv1player.api.entries.TeleportConfigEntry
import ru.welsavia.channelone.tv1player.p2p.model.TeleportConfig
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

object TeleportConfigMapper {

    private val defaultSegmentTypes: List<String> =
        listOf(
            ".ts",
            ".vtt",
            ".webvtt",
            ".mp3",
            ".aac",
            ".mp4",
            ".m4s",
            ".m4v",
            ".m4a",
            ".m4v-ttml"
        )
    private val defaultVideoSegmentTypes: List<String> = listOf("tracks-v")
    private val defaultAudioSegmentTypes: List<String> = listOf("tracks-a")
    /**
     * Fallback used only when the entry has no segmentTypesV2. It holds just AUDIO and VIDEO,
     * while a present segmentTypesV2 always yields all five keys, with CAPTION, MIXED and OTHER
     * defaulting to empty lists.
     */
    private val segmentTypesByType: Map<SegmentType, List<String>> = mapOf(
        SegmentType.AUDIO to defaultAudioSegmentTypes,
        SegmentType.VIDEO to defaultVideoSegmentTypes,
    )

    fun map(
        teleportConfigEntry: TeleportConfigEntry?,
        apiMustacheResolver: ApiMustacheResolver? = null
    ): TeleportConfig {
        val apiKey = teleportConfigEntry?.apiKey
        // A null entry and a null segmentTypes both fall back to the ten default extensions.
        val segmentTypes = teleportConfigEntry?.segmentTypes ?: defaultSegmentTypes

        // scriptUrl stays null when the entry, its scriptUrl or the resolver is null. Because the
        // resolver defaults to null, callers that omit it never get a script URL.
        return TeleportConfig(
            apiKey = apiKey,
            segmentTypes = segmentTypes,
            segmentTypesV2 = teleportConfigEntry?.segmentTypesV2?.let { segmentTypesV2 ->
                mapOf(
                    SegmentType.VIDEO to (segmentTypesV2.videoSegmentTypes
                        ?: defaultVideoSegmentTypes),
                    SegmentType.AUDIO to (segmentTypesV2.audioSegmentTypes
                        ?: defaultAudioSegmentTypes),
                    SegmentType.CAPTION to (segmentTypesV2.captionSegmentTypes ?: emptyList()),
                    SegmentType.MIXED to (segmentTypesV2.mixedSegmentTypes ?: emptyList()),
                    SegmentType.OTHER to (segmentTypesV2.otherSegmentTypes ?: emptyList())
                )
            } ?: segmentTypesByType,
            scriptUrl = teleportConfigEntry?.scriptUrl?.let { url ->
                apiMustacheResolver?.createValidUrl(url)
            }
        )
    }
}
