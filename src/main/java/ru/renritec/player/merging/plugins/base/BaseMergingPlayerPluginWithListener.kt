/*
 * Registers the plugin itself as a Player.Listener when it is initialized and removes it on
 * release. Overrides must call super, or the listener is never added or never removed.
 */
package ru.renritec.player.merging.plugins.base

import androidx.annotation.CallSuper
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import ru.renritec.player.merging.MergingPlayer

@OptIn(UnstableApi::class)
abstract class BaseMergingPlayerPluginWithListener : BaseMergingPlayerPlugin(), Player.Listener {
    @CallSuper
    override fun onInitialized(player: MergingPlayer) {
        player.addListener(this)
    }

    @CallSuper
    override fun onReleased() {
        player.removeListener(this)
    }
}
