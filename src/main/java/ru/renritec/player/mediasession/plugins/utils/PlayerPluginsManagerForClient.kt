/*
 * Passes the constructor's plugin set to the base manager under the client managing type. It then
 * hands the player and incoming session commands to the client plugins that the base manager
 * returns.
 */
package ru.renritec.player.mediasession.plugins.utils

import androidx.media3.session.SessionCommand
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin

internal class PlayerPluginsManagerForClient(
    private val playerPlugins: Set<MediaSessionPlayerPlugin>,
) : PlayerPluginsManager(PlayerPluginsManager.ManagingType.CLIENT) {

    /**
     * Plugins are added before init runs, so plugins from the constructor's set can be among those
     * initialised.
     */
    fun initPlugins(player: MediaSessionPlayer) {
        playerPlugins.forEach { addPlugin(it) }
        getClientPlugins().forEach { it.init(player) }
    }

    fun handleSessionCommand(command: SessionCommand) {
        getClientPlugins().forEach {
            it.onCustomCommand(command.customAction, command.customExtras)
        }
    }
}
