/*
 * Turns an ad playback state into player actions by its position in AdsState. The third value
 * marks the event holder as showing an advert, and the fourth resumes playback. The other known
 * values do nothing, and an unknown position throws.
 */
package valvovia

import kotlin.NoWhenBranchMatchedException
import one.premier.features.player.analytics.stat.handheld.eventsource.PlayerEventsSourceImpl
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventHolder
import one.premier.features.player.utils.AdsState

class AdsStateHandler(private val playerEvents: PlayerEventsSourceImpl) {
    suspend fun handle(playerState: AdsState) {
        // Branches follow the declaration order of AdsState.
        when (playerState.ordinal) {
            0 -> Unit
            1 -> Unit
            2 -> playerEvents.playerEventHolder.playerState = PlayerEventHolder.PlayerEventState.Advert
            // The ads observer is reset before playing is reported and the player resumes.
            3 -> {
                playerEvents.adsObserver.reset()
                playerEvents.sendIsPlaying(true)
                playerEvents.player?.play()
            }
            4 -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
