/*
 * Builds a CorePlayer by connecting a MediaController and wiring it into the shared communicator.
 * Each client plugin is then initialised against the finished player, and the player is bound to a
 * lifecycle if one was given.
 */
package ru.renritec.player.core.player

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ru.renritec.player.core.PlaybackService

class CorePlayerBuilder internal constructor(
    context: Context,
    service: Class<out PlaybackService>,
    private val lifecycleOwner: LifecycleOwner? = null,
) : PlayerBuilder<CorePlayer>(context, service) {

    override suspend fun build(): CorePlayer {
        val controller = getMediaController()
        // Attached before the plugins run, so a sendCommand call from their init finds a
        // controller.
        playerCommunicator.attachController(controller)
        val corePlayer = CorePlayer(
            playerScope = playerScope,
            playerCommunicator = playerCommunicator,
            playerPlugins = playerPlugins,
            controller,
        ).also {
            player = it
        }
        playerPlugins.forEach {
            it.init(corePlayer)
        }
        lifecycleOwner?.let { corePlayer.bindToLifecycle(it) }
        return corePlayer
    }
}
