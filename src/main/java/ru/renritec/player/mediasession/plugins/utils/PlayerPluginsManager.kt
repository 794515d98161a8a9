package ru.renritec.player.mediasession.plugins.utils

import androidx.media3.session.SessionCommand
import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPlugin
import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPluginsInstaller
import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPluginsInstaller.PluginBadConfigurationException
import ru.renritec.player.mediasession.plugins.content.MediaSessionPlayerContentPluginIdentifier
import ru.renritec.player.mediasession.plugins.content.player.MediaSessionPlayerContentServicePlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerClientPlugin
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin

/**
 * Keeps the side of each added [MediaSessionPlayerPlugin] that [managingType] names: the client
 * side for the player, the service side for the playback service. A plugin without that side is
 * skipped. Insertion order is kept, and adding the same plugin side twice stores it once.
 */
internal abstract class PlayerPluginsManager(
    private val managingType: ManagingType,
) : MediaSessionPlayerPluginsInstaller {

    enum class ManagingType {
        CLIENT,
        SERVICE,
    }

    private val clientPlugins = LinkedHashSet<MediaSessionPlayerClientPlugin>()
    private val servicePlugins = LinkedHashSet<MediaSessionPlayerServicePlugin>()

    /**
     * @throws PluginBadConfigurationException when a service plugin supports a command another
     * added plugin supports already, or a content plugin's pluginId is taken already. Every check
     * runs before the plugin is stored, so a rejected plugin leaves the manager unchanged.
     */
    override fun addPlugin(plugin: MediaSessionPlayerPlugin) {
        when (managingType) {
            ManagingType.CLIENT -> {
                val clientPlugin = plugin.createClientPlugin() ?: return
                checkPluginId(clientPlugin, clientPlugins)
                clientPlugins += clientPlugin
            }

            ManagingType.SERVICE -> {
                val servicePlugin = plugin.createServicePlugin() ?: return
                val availableCommands = getServiceAvailableCommands()
                if (servicePlugin.supportedCommands.any { it in availableCommands }) {
                    throw PluginBadConfigurationException()
                }
                checkPluginId(servicePlugin, servicePlugins)
                servicePlugins += servicePlugin
            }
        }
    }

    private fun checkPluginId(plugin: Any, added: Set<Any>) {
        if (plugin !is MediaSessionPlayerContentPluginIdentifier) return
        val pluginIdTaken = added.any {
            it is MediaSessionPlayerContentPluginIdentifier && it.pluginId == plugin.pluginId
        }
        if (pluginIdTaken) {
            throw PluginBadConfigurationException()
        }
    }

    fun getClientPlugins(): Set<MediaSessionPlayerClientPlugin> = clientPlugins

    fun getServicePlugins(): Set<MediaSessionPlayerServicePlugin> = servicePlugins

    fun getServiceContentPlugins(): List<MediaSessionPlayerContentServicePlugin<*>> =
        servicePlugins.filterIsInstance<MediaSessionPlayerContentServicePlugin<*>>()

    /**
     * @return the session commands of all service plugins, in plugin order
     */
    fun getServiceAvailableCommands(): List<SessionCommand> =
        servicePlugins.flatMap { it.supportedCommands }

    fun release() {
        clientPlugins.forEach { it.release() }
        servicePlugins.forEach { it.release() }
    }
}
