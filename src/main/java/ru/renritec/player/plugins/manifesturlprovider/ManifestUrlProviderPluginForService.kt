/*
 * Reads the player's current manifest on the service side whenever the media item or timeline
 * changes, and sends its URL and type to clients as a new-manifest custom event. The listener is
 * attached in onInit. Every change sends an event, even when nothing differs, and a null or
 * unrecognised manifest sends a null URL and type.
 */
package ru.renritec.player.plugins.manifesturlprovider

import androidx.annotation.OptIn
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest
import ru.renritec.player.core.PlaybackService
import ru.renritec.player.core.plugin.PlayerServicePlugin

/**
 * Сервисный плагин получает текущий манифест при изменении таймлайна,
 * выдёргивает URL и отправляет using custom events
 */
@OptIn(UnstableApi::class)
class ManifestUrlProviderPluginForService : PlayerServicePlugin(), Player.Listener {

    override fun onInit(playbackService: PlaybackService) {
        playbackService.player?.addListener(this)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        sendManifestUpdate()
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        sendManifestUpdate()
    }

    private fun sendManifestUpdate() {
        val manifest = player?.currentManifest

        // SmoothStreaming and DASH take the URL from the current media item's uri, while HLS uses
        // the media playlist's base URI from the manifest itself.
        val manifestData = when (manifest) {
            null -> null to null
            is SsManifest -> player
                ?.currentMediaItem
                ?.localConfiguration
                ?.uri to ManifestType.SS
            is DashManifest -> player
                ?.currentMediaItem
                ?.localConfiguration
                ?.uri to ManifestType.DASH
            is HlsManifest -> manifest.mediaPlaylist.baseUri to ManifestType.HLS
            else -> null to null
        }
        val (url, type) = manifestData

        // Null values go into the bundle as null, so the client reads a null URL and the NONE
        // type.
        val args = bundleOf(
            ManifestUrlProviderPlugin.MANIFEST_URL_EXTRA_KEY to url?.toString(),
            ManifestUrlProviderPlugin.MANIFEST_TYPE_EXTRA_KEY to type?.id,
        )
        playbackService.sendCustomEvent(
            string = ManifestUrlProviderPlugin.NEW_MANIFEST_ACTION,
            params = args,
        )
    }
}
