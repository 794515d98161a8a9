/*
 * Pairs a single Program with its optional ad positions, tvis entries and tracking, like the
 * whole-guide bundle but without a default poster URL.
 */
package ru.welsavia.channelone.tv1player.entities

import ru.welsavia.channelone.tv1player.api.entries.AdPositionEntry
import ru.welsavia.channelone.tv1player.api.entries.Tracking
import ru.welsavia.channelone.tv1player.api.entries.TvisEntry
import ru.welsavia.channelone.tv1player.epg.model.Program

data class EpgProgramData(
    val program: Program,
    val adPositions: List<AdPositionEntry>?,
    val tvisEntries: List<TvisEntry>?,
    val tracking: Tracking?
)
