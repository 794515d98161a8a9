/*
 * Fans each metadata timestamp out to statistics, ad, restriction and interactive components, then
 * decides whether a mid-roll should begin. A negative timestamp only resets the ad bracket
 * resolver. Otherwise the raw value goes to the ad components, and the corrected stream timestamp
 * drives everything else. Empty states are ignored.
 */
package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.flow.FlowCollector
import ru.welsavia.channelone.tv1player.ui.VideoPlayer

class MetadataStateHandler(val player: ModernValvoroTVPlayer, val midRollAllowed: Boolean) : FlowCollector<MetadataState> {

    override suspend fun emit(value: MetadataState) {
        when (value) {
            is MetadataState.MetadataChanged -> {

                val timestamp = value.timestamp
                // A negative timestamp counts as no valid frame time: the resolver gets -1, and
                // none of the trackers below are updated.
                if (timestamp < 0) {
                    player.adBracketResolver.setFrameTimestamp(-1)
                    return
                }

                val streamTimeStamp = player.orbitCorrection(value.timestamp)

                player.statisticTracker?.setActualTimestamp(streamTimeStamp)

                // Update bitrate for stats tracker (kbps)
                player.statisticTracker?.setBitrate(player.bitrate / 1000)
                player.playerAdManager.updateMainContentBitrate(player.bitrate / 1000)

                if (player.contentType is VideoPlayer.ContentType.MAIN) {
                    // This value is derived only for MAIN content. For example, a current time of
                    // 1 000 000 minus a stream time of 400 000 gives 600 000.
                    player.statsTrackerCurrentPlayerDate = System.currentTimeMillis() - streamTimeStamp
                }

                // This line and the play-head update at the end use the uncorrected timestamp, not
                // streamTimeStamp.
                player.adBracketResolver.setFrameTimestamp(value.timestamp)

                player.tvisSDK?.setStreamTimestamp(streamTimeStamp)
                player.restrictionsResolver?.setStreamTimeStamp(streamTimeStamp)

                // начинаем показывать миднролл, если позиция на таймлайне соответствует позиции
                // в брекетах миднролловых рекламы
                if (midRollAllowed
                    && streamTimeStamp != 0L
                    && player.isPlayerShown()
                    && !player.isTvisPlayingNow()
                    && player.midRollBrackets.isNotEmpty()
                    && player.state != VideoPlayer.State.PAUSED
                ) {
                    // This is reached only when the handler allows mid-rolls, the corrected
                    // timestamp is non-zero, the player is shown, isTvisPlayingNow() is false,
                    // brackets exist and the player is not PAUSED.
                    player.playerAdManager.startMidRollIfNeed(
                        streamTimeStamp,
                        player.midRollBrackets,
                        player.calculateMidRollAdType(),
                        player.playerIsPlayedFirstTime
                    )
                }

                player.playerAdManager.updateMediaPlayHeadTimestamp(value.timestamp)
            }
            is MetadataState.Empty -> {}
        }
    }

}
