/*
 * Exposes the pluginId string that isSupportedByPlugin compares against media item extras.
 */
package ru.renritec.player.core.plugin.content

interface PlayerContentProviderPluginIdentifier {
    val pluginId: String
}
