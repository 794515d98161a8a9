/*
 * Joins the live-state pair: it defines the command strings the service plugin sends and the
 * client plugin accepts, and makes a new instance of each side on every call.
 */
package ru.renritec.player.plugins.live

import ru.renritec.player.core.plugin.PlayerClientPlugin
import ru.renritec.player.core.plugin.PlayerPlugin
import ru.renritec.player.core.plugin.PlayerServicePlugin

object LiveStreamStatePlugin : PlayerPlugin {
    const val EVENT_STATE_LIVE = "live"
    const val EVENT_STATE_NOT_LIVE = "not_live"
    override fun createClientPlugin(): PlayerClientPlugin = LiveStreamStateClientPlugin()
    override fun createServicePlugin(): PlayerServicePlugin = LiveStreamStateServicePlugin()
}
