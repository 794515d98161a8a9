/*
 * Enables media button handling only inside the playback service: no client plugin is created, and
 * each service plugin request returns a new MediaButtonsServicePlugin.
 */
package one.premier.features.player.plugins.mediasession

import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin

object MediaButtonsPlugin : MediaSessionPlayerPlugin {

    override fun createClientPlugin(): MediaSessionPlayerClientPlugin? {
        return null
    }

    override fun createServicePlugin(): MediaSessionPlayerServicePlugin {
        return MediaButtonsServicePlugin()
    }
}
