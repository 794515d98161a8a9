/*
 * Provides manifest tracking only inside the playback service: no client plugin is created, and
 * each service plugin request builds a fresh PremierManifestUrlProviderPluginForService.
 */
package one.premier.features.player.plugins.url

import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin

class PremierManifestUrlProviderPlugin : MediaSessionPlayerPlugin {

    override fun createClientPlugin(): MediaSessionPlayerClientPlugin? {
        return null
    }

    override fun createServicePlugin(): MediaSessionPlayerServicePlugin {
        return PremierManifestUrlProviderPluginForService()
    }
}
