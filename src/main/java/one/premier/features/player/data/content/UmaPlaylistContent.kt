/*
 * Parcelable merging-player source for a playlist given by contentId, with an optional video to
 * start from. Its pluginId comes from UmaPlaylistContentProviderPlugin's identifier.
 */
package one.premier.features.player.data.content

import kotlinx.parcelize.Parcelize

import one.premier.features.player.plugins.content.video.UmaPlaylistContentProviderPlugin

import ru.renritec.player.merging.plugins.MergingPlayerPluginIdentifier
import ru.renritec.player.merging.plugins.content.MergingPlayerContentSource

@Parcelize
data class UmaPlaylistContent(
    val contentId: String,
    val currentVideoId: String? = null
) : MergingPlayerContentSource, MergingPlayerPluginIdentifier {
    /**
     * As a body property, it is neither parcelled nor part of equals or copy.
     */
    private val pluginIdentifier = UmaPlaylistContentProviderPlugin.PluginIdentifier
    override val pluginId: String
        get() = pluginIdentifier.pluginId
    override fun isRequireRequestContent(): Boolean = true
}
