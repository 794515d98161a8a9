/*
 * Keeps a media3 Player behind an abstract wrapper and records listeners under string ids in a
 * concurrent map. Subclasses attach the listeners to their player and detach one id or all of them
 * on release.
 */
package one.premier.features.player.wrapper.player

import androidx.media3.common.Player
import java.util.concurrent.ConcurrentHashMap

abstract class PlayerWrapper {

    abstract val player: Player

    abstract fun stop()

    abstract fun release(id: String? = null)

    var currentListeners = ConcurrentHashMap<String, Player.Listener>()

    open fun addListener(id: String, listener: Player.Listener) {
        // A repeated id replaces the listener stored under it, which leaves the player.
        currentListeners.put(id, listener)?.let { previous -> player.removeListener(previous) }
    }

    open fun removeListener(
        blockForRemoval: (Player.Listener) -> Unit
    ) {
        // Every stored listener goes through the given block, which decides how it leaves the
        // player, and the map is then emptied.
        currentListeners.forEach { (_, listener) -> blockForRemoval(listener) }
        currentListeners.clear()
    }
}
