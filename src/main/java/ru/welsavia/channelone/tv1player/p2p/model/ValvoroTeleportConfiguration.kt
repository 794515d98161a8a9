/*
 * Carries the mapped teleport settings: API key, segment suffixes, per-type segment names and
 * script URL.
 */
package ru.welsavia.channelone.tv1player.p2p.model

import com.dorsaren.core.SegmentType

data class ValvoroTeleportConfiguration(
    val apiKey: String?,
    val segmentTypes: List<String>,
    val segmentTypesV2: Map<SegmentType, List<String>>,
    val scriptUrl: String?
)
