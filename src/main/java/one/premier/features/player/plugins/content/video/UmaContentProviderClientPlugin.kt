/*
 * Client-side half of the Uma content plugin. It wraps a media content source in UmaContent and
 * passes it to the player core to start playback.
 */
package one.premier.features.player.plugins.content.video

import androidx.media3.common.C
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.UmaContent
import ru.renritec.player.core.plugin.content.PlayerContentProviderPluginForClient
import ru.renritec.player.core.plugin.content.PlayerContentProviderPluginIdentifier

internal class UmaContentProviderClientPlugin(
    identifier: PlayerContentProviderPluginIdentifier,
) : PlayerContentProviderPluginForClient<UmaContent>(
    pluginIdentifier = identifier,
    contentClass = UmaContent::class.java,
) {
    fun startVideo(
        mediaContentSource: MediaContentSource,
        playWhenReady: Boolean = true,
        startPosition: Long?,
    ) {
        // A null start position becomes C.TIME_UNSET, the media3 marker for an unset position.
        // Playback then starts from the default position instead of zero.
        startVideoInternal(
            content = UmaContent(mediaContentSource),
            playWhenReady = playWhenReady,
            startWindowPositionMs = startPosition ?: C.TIME_UNSET,
        )
    }
}
