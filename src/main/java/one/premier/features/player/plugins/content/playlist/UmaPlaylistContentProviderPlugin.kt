/*
 * Entry point of the playlist content provider. It identifies itself through the shared
 * PluginIdentifier object and creates the client and service halves, passing itself as their
 * identifier.
 */
package one.premier.features.player.plugins.content.playlist

import java.io.Serializable
import ru.renritec.player.core.plugin.PlayerClientPlugin
import ru.renritec.player.core.plugin.PlayerServicePlugin
import ru.renritec.player.core.plugin.content.PlayerContentProviderPlugin
import ru.renritec.player.core.plugin.content.PlayerContentProviderPluginIdentifier

class UmaPlaylistContentProviderPlugin : PlayerContentProviderPlugin,
    PlayerContentProviderPluginIdentifier by PluginIdentifier {

    object PluginIdentifier : PlayerContentProviderPluginIdentifier, Serializable {
        /**
         * Returning the singleton means deserializing the identifier yields this same object
         * rather than a second instance.
         */
        private fun readResolve(): Any = PluginIdentifier

        override val pluginId: String = "UmaPlaylistContentProviderPlugin"
    }

    override fun createClientPlugin(): PlayerClientPlugin {
        return UmaPlaylistContentProviderClientPlugin(this)
    }

    override fun createServicePlugin(): PlayerServicePlugin {
        return UmaPlaylistContentProviderServicePlugin(this)
    }
}
