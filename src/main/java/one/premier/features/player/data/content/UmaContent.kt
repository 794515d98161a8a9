/*
 * Wraps a MediaContentSource as a parcelable merging-player content source. Its pluginId comes
 * from UmaContentProviderPlugin's identifier.
 */
package one.premier.features.player.data.content

import kotlinx.parcelize.Parcelize

import one.premier.features.player.plugins.content.video.UmaContentProviderPlugin

import ru.renritec.player.merging.plugins.MergingPlayerPluginIdentifier
import ru.renritec.player.merging.plugins.content.MergingPlayerContentSource

@Parcelize
data class UmaContent(
    val mediaContentSource: MediaContentSource,
) : MergingPlayerContentSource, MergingPlayerPluginIdentifier {
    /**
     * Declared in the body, so Parcelize does not write it and data-class equality ignores it.
     */
    private val pluginIdentifier = UmaContentProviderPlugin.PluginIdentifier
    override val pluginId: String
        get() = pluginIdentifier.pluginId
    /**
     * Always true for this source.
     */
    override fun isRequireRequestContent(): Boolean = true
}
