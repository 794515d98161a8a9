/*
 * Builds a ValvoroTeleportConfiguration from an optional teleport config entry from the API,
 * filling any missing field with a fallback. When the entry or one of its lists is null, the
 * suffix list and per-type name lists below are used instead. The script URL is resolved through
 * the optional mustache resolver.
 */
package ru.welsavia.channelone.tv1player.p2p.mapper

import com.dorsaren.core.SegmentType

import ru.welsavia.channelone.tv1player.api.entries.TeleportConfigEntry
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

internal object ValvoroTeleportConfigurationMapper {

    /**
     * This is the segmentTypes value whenever the entry or its segmentTypes is null.
     */
    val segmentFileExtensions = listOf(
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

    private val defaultVideoSegmentTypes = listOf("tracks-v")
    private val defaultAudioSegmentTypes = listOf("tracks-a")
    /**
     * This fallback has keys only for AUDIO and VIDEO. Without segmentTypesV2, CAPTION, MIXED and
     * OTHER are missing from the map, whereas the V2 branch maps them to empty lists.
     */
    private val defaultSegmentTypesByType = mapOf(
        SegmentType.AUDIO to defaultAudioSegmentTypes,
        SegmentType.VIDEO to defaultVideoSegmentTypes
    )

    fun map(
        teleportConfigEntry: TeleportConfigEntry?,
        apiMustacheResolver: ApiMustacheResolver? = null
    ): ValvoroTeleportConfiguration {
        val videoSegmentNames = teleportConfigEntry?.segmentTypesV2
        val segmentTypes = teleportConfigEntry?.segmentTypes ?: segmentFileExtensions
        val segmentTypesByType = if (videoSegmentNames != null) {
            mapOf(
                SegmentType.VIDEO to (videoSegmentNames.videoSegmentTypes ?: defaultVideoSegmentTypes),
                SegmentType.AUDIO to (videoSegmentNames.audioSegmentTypes ?: defaultAudioSegmentTypes),
                SegmentType.CAPTION to (videoSegmentNames.captionSegmentTypes ?: emptyList()),
                SegmentType.MIXED to (videoSegmentNames.mixedSegmentTypes ?: emptyList()),
                SegmentType.OTHER to (videoSegmentNames.otherSegmentTypes ?: emptyList()),
            )
        } else {
            defaultSegmentTypesByType
        }

        return ValvoroTeleportConfiguration(
            apiKey = teleportConfigEntry?.apiKey,
            segmentTypes = segmentTypes,
            segmentTypesV2 = segmentTypesByType,
            scriptUrl = teleportConfigEntry?.scriptUrl?.let {
                // With a null resolver, scriptUrl is null even when the entry has one.
                apiMustacheResolver?.createValidUrl(it)
            }
        )
    }
}
