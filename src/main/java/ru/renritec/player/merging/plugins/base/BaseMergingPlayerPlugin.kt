/*
 * Gives each plugin a player reference that is set once by initialize and later read by
 * playerScope and requiredPlugin. Reading either before initialize throws, because the delegate is
 * notNull. Subclasses hook setup and teardown through onInitialized and onReleased, since
 * initialize and release are final.
 */
package ru.renritec.player.merging.plugins.base

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import ru.renritec.player.merging.MergingPlayer
import ru.renritec.player.merging.plugins.MergingPlayerPlugin

@OptIn(UnstableApi::class)
abstract class BaseMergingPlayerPlugin : MergingPlayerPlugin {
    var player: MergingPlayer by Delegates.notNull()
        private set

    final override fun initialize(player: MergingPlayer) {
        this.player = player
        onInitialized(player)
    }

    open fun onInitialized(player: MergingPlayer) = Unit

    open fun onReleased() = Unit

    final override fun release() {
        onReleased()
    }

    val playerScope: CoroutineScope
        get() = player.scope

    /**
     * Лениво находит подключённый к плееру плагин типа [T].
     */
    inline fun <reified T : MergingPlayerPlugin> requiredPlugin(
        mode: LazyThreadSafetyMode = LazyThreadSafetyMode.NONE,
    ): Lazy<T> {
        // The search runs on first access of the returned Lazy, not when requiredPlugin is called.
        // If several plugins match, the first in player.plugins wins; if none match, it throws
        // IllegalStateException.
        return lazy(mode) {
            player.plugins
                .filterIsInstance<T>()
                .firstOrNull()
                ?: throw IllegalStateException(
                    "${T::class.java} plugin not attached to the player",
                )
        }
    }
}
