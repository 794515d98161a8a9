/*
 * Reports the player's current manifest URL and type to clients. onInit registers this object as a
 * player listener. Every timeline change or media item transition then rebuilds the pair from the
 * current manifest and sends it as a NEW_MANIFEST_ACTION custom event. Events go out even when
 * nothing changed, and a null URL is sent when no manifest is loaded.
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
import ru.renritec.player.mediasession.PlaybackService
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin
import ru.renritec.player.merging.MergingPlayer

@OptIn(UnstableApi::class)
class MediaSessionManifestUrlProviderPluginForService : MediaSessionPlayerServicePlugin(), Player.Listener {

    private fun notifyManifestChanged() {
        // HLS uses the media playlist's base URI, while SmoothStreaming and DASH use the current
        // media item's URI. An absent or other manifest yields a null pair.
        val (urlString, type) = when (val manifest = player.currentManifest) {
            null -> null to null
            is SsManifest -> player.currentMediaItem?.localConfiguration?.uri to ManifestType.SS
            is HlsManifest -> manifest.mediaPlaylist.baseUri to ManifestType.HLS
            is DashManifest -> player.currentMediaItem?.localConfiguration?.uri to ManifestType.DASH
            else -> null to null
        }
        // Null values stay in the bundle, and the client decodes a null type as NONE.
        playbackService.sendCustomEvent(
            MediaSessionManifestUrlProviderPlugin.NEW_MANIFEST_ACTION,
            bundleOf(
                MediaSessionManifestUrlProviderPlugin.MANIFEST_URL_EXTRA_KEY to urlString?.toString(),
                MediaSessionManifestUrlProviderPlugin.MANIFEST_TYPE_EXTRA_KEY to type?.id,
            ),
        )
    }

    override fun onInit(playbackService: PlaybackService, player: MergingPlayer) {
        // Without this registration no later event is ever sent.
        player.addListener(this)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Manifest loads and refreshes surface as timeline changes, so each one resends the data.
        notifyManifestChanged()
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Also resends when the current item changes.
        notifyManifestChanged()
    }
}
