package one.premier.features.player.presentation

import androidx.fragment.app.Fragment
import one.premier.features.player.logger.playerLogger

/**
 * The container holding this player screen, or null (logged) when there is none.
 */
val Fragment.playerContainer: PlayerContainer?
    get() {
        // Looks up the player container in the parent fragment first, then in the hosting activity.
        val container = parentFragment as? PlayerContainer ?: activity as? PlayerContainer
        // A missing container is only logged, not thrown, so callers must handle the null return.
        if (container == null) {
            playerLogger.e(Throwable("Player must be a part of a player container"))
        }
        return container
    }

/**
 * What a player container (the hosting activity or parent fragment) may ask of the player screen
 * it holds.
 */
interface PlayerFacade {

    /**
     * Clears the screen's playback data; the player itself is released too when
     * shouldReleasePlayer is true.
     */
    fun clearData(shouldReleasePlayer: Boolean)

    fun isAdPlaying(): Boolean
}
