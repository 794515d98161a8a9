/*
 * Supplies ad support to the media session on the service side only, building a fresh service
 * plugin on each call.
 */
package one.premier.features.player.plugins.ad

import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin

object AdMediaSessionPlugin : MediaSessionPlayerPlugin {
    override fun createServicePlugin(): MediaSessionPlayerServicePlugin {
        return AdSupportPluginForService()
    }

    /**
     * Null means the client side gets no ad plugin at all.
     */
    override fun createClientPlugin(): MediaSessionPlayerClientPlugin? = null
}
