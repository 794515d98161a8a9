/*
 * Exposes keep-screen-on as a player plugin. Each client plugin it creates is wired to the
 * process-wide ProcessKeepScreenManager, so all players share one sleep flag. No service-side part
 * is provided, since createServicePlugin returns null.
 */
package ru.renritec.player.plugins.keepscreenwhenplaying

import ru.renritec.player.core.plugin.PlayerClientPlugin
import ru.renritec.player.core.plugin.PlayerPlugin
import ru.renritec.player.core.plugin.PlayerServicePlugin
import ru.renritec.player.plugins.keepscreenwhenplaying.manager.ProcessKeepScreenManager
import ru.renritec.player.plugins.keepscreenwhenplaying.player.KeepScreenWhenPlayingPluginForClient

public object KeepScreenWhenPlayingPlugin : PlayerPlugin {

    override fun createClientPlugin(): PlayerClientPlugin {
        return KeepScreenWhenPlayingPluginForClient(
            keepScreenManager = ProcessKeepScreenManager,
        )
    }

    override fun createServicePlugin(): PlayerServicePlugin? {
        return null
    }
}
