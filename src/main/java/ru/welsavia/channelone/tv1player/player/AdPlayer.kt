/*
 * Declares the ad slot entry points: pause-roll and pre-roll attempts, mid-roll preloading from an
 * ad injection, and a check that starts a mid-roll from the broadcast timestamp.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.api.entries.AdInjection

interface AdPlayer {
    fun tryShowPauseRollSlot()
    fun tryShowPreRollSlot()
    fun windupPreloadMidRoll(adInjection: AdInjection, broadcastTimestampMs: Long, upid: Int?)
    fun checkTimestampAndStartMidRollIfNeed(broadcastTimestampMs: Long, isUsingAdInjections: Boolean)
}
