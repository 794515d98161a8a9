/*
 * Singleton identifier for the HLS content plugin, whose pluginId HlsContent reports and whose
 * factory returns a new HlsContentProviderPluginForClient on each call.
 */
package ru.renritec.providers.hls

import ru.renritec.player.mediasession.plugins.content.MediaSessionPlayerContentPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin

object HlsPlayerContentProviderPlugin : MediaSessionPlayerContentPlugin {

    override val pluginId: String = "HlsPlayerContentPlugin"

    override fun createClientPlugin(): MediaSessionPlayerClientPlugin {
        return HlsContentProviderPluginForClient()
    }
}
