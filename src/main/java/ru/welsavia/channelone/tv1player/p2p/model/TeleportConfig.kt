/*
 * Holds the settings TeleportConfigMapper builds, and only scriptUrl can be reassigned after
 * construction.
 */
package ru.welsavia.channelone.tv1player.p2p.model

import com.dorsaren.core.SegmentType

data class TeleportConfig(
    val apiKey: String?,
    val segmentTypes: List<String>,
    val segmentTypesV2: Map<SegmentType, List<String>>,
    var scriptUrl: String?
)
