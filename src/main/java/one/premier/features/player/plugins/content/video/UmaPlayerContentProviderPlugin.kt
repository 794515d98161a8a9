/*
 * Registers the Uma content provider with the player core by creating its client and service
 * halves. Each half receives this plugin as its identifier, and this plugin delegates to the
 * shared PluginIdentifier object.
 */
package one.premier.features.player.plugins.content.video

import java.io.Serializable
import ru.renritec.player.core.plugin.PlayerClientPlugin
import ru.renritec.player.core.plugin.PlayerServicePlugin
import ru.renritec.player.core.plugin.content.PlayerContentProviderPlugin
import ru.renritec.player.core.plugin.content.PlayerContentProviderPluginIdentifier

/**
 * Плагин, предоставляющий плееру контент [one.premier.features.player.data.content.UmaContent].
 */
internal class UmaPlayerContentProviderPlugin : PlayerContentProviderPlugin, PlayerContentProviderPluginIdentifier by PluginIdentifier {

    object PluginIdentifier : Serializable, PlayerContentProviderPluginIdentifier {
        override val pluginId: String = "UmaPlayerContentProviderPlugin"
        /**
         * Deserialization returns the single object instance, so identifier equality still holds
         * by reference after a round trip.
         */
        private fun readResolve(): Any = PluginIdentifier
    }

    override fun createClientPlugin(): PlayerClientPlugin = UmaContentProviderClientPlugin(this)

    override fun createServicePlugin(): PlayerServicePlugin = UmaContentProviderServicePlugin(this)

}
