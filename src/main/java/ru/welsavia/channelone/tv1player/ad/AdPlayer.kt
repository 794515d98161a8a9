/*
 * Contract for playing ads. Mid-roll start and preload take a broadcast timestamp in milliseconds
 * with ad injections, while the pre-roll and pause-roll slots, both live and catch-up, are suspend
 * calls.
 */
package ru.welsavia.channelone.tv1player.ad

import ru.welsavia.channelone.tv1player.api.entries.AdInjection
import ru.welsavia.channelone.tv1player.player.model.AdType

internal interface AdPlayer {

    fun startMidRollIfNeed(
        broadcastTimestampMs: Long,
        adInjections: List<AdInjection>,
        adType: AdType,
        lastAdFinishedTimestamp: Long
    )

    fun windupPreloadMidRoll(
        adInjection: AdInjection,
        broadcastTimestampMs: Long,
        upid: Int?,
        adType: AdType
    )

    suspend fun tryShowPreRollSlot()

    suspend fun tryShowPauseRollSlot()

    suspend fun tryShowCatchupPreRollSlot()

    suspend fun tryShowCatchupPauseRollSlot()
}
