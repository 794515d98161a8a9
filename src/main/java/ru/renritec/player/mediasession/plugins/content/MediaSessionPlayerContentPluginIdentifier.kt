/*
 * Gives content plugins, their client and service sides, and content sources a shared string id.
 */
package ru.renritec.player.mediasession.plugins.content

interface MediaSessionPlayerContentPluginIdentifier {
    /**
     * Client and service content plugins return the pluginId of the identifier passed to their
     * constructor.
     */
    val pluginId: String
}
