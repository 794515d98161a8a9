package one.premier.features.player.statanalytics.handheld.providers

import androidx.media3.common.Player

/**
 * Holds the player's last reported state for the stat "playback.state" parameter, in the
 * statistic templates' words: "playing", "finished", else "paused" (an advert is reported as a
 * pause of the content). clear() runs when a watch session ends.
 */
class PlayerEventHolder : PlayerEventProvider {

    enum class PlayerEventState { Playing, Paused, Finished, Advert }

    var playerState: PlayerEventState? = null

    /**
     * The latest batch of player events; each batch replaces the previous one.
     */
    var events: Player.Events? = null

    override val eventState: String
        get() = when (playerState) {
            PlayerEventState.Playing -> "playing"
            PlayerEventState.Finished -> "finished"
            PlayerEventState.Paused, PlayerEventState.Advert, null -> "paused"
        }

    fun clear() {
        playerState = null
        events = null
    }
}
