/*
 * Describes a playlist request as player content: a playlist id plus an optional video id within
 * it.
 */
package one.premier.features.player.plugins.content.playlist

import one.premier.features.player.plugins.content.playlist.UmaPlaylistContentProviderPlugin.PluginIdentifier
import ru.renritec.player.core.plugin.content.PlayerContentProviderPluginIdentifier
import ru.renritec.player.core.plugin.content.PlayerContentSource

/**
 * Delegation to PluginIdentifier gives this source the same pluginId as the playlist provider
 * plugin.
 */
internal data class UmaPlaylistContent(
    val playlistId: String,
    val currentVideoId: String? = null,
) : PlayerContentSource, PlayerContentProviderPluginIdentifier by PluginIdentifier
