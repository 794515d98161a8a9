/*
 * Singleton descriptor for the DASH content plugin. It reports a fixed plugin id and builds a new
 * DashContentProviderPluginForClient on every createClientPlugin call.
 */
package ru.renritec.player.providers.dash

import ru.renritec.player.mediasession.plugins.content.MediaSessionPlayerContentPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin

object DashPlayerContentProviderPlugin : MediaSessionPlayerContentPlugin {

    override val pluginId: String
        get() = "DashPlayerContentPlugin"

    override fun createClientPlugin(): MediaSessionPlayerClientPlugin =
        DashContentProviderPluginForClient()
}
