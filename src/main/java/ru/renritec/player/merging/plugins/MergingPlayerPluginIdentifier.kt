/*
 * Exposes the string id that identifies a plugin.
 */
package ru.renritec.player.merging.plugins

public interface MergingPlayerPluginIdentifier {
    public val pluginId: String
}
