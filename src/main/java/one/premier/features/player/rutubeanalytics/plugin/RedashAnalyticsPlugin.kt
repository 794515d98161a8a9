/*
 * Wraps the Redash client plugin for the media session player. It returns the same injected
 * instance each time a client plugin is requested and supplies no service plugin.
 */
package one.premier.features.player.rutubeanalytics.plugin

import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin

class RedashAnalyticsPlugin(
    private val clientPlugin: RedashAnalyticsClientPlugin,
) : MediaSessionPlayerPlugin {

    override fun createClientPlugin(): MediaSessionPlayerClientPlugin = clientPlugin

    override fun createServicePlugin(): MediaSessionPlayerServicePlugin? = null
}
