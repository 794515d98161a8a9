/*
 * Reads media playlist URIs and a last-chunk time from a manifest once, at construction. For HLS,
 * the URIs come from the multivariant playlist and the time comes from
 * UmaExoPlayerUtils.getChunkLoadTime over the media playlist tags. For DASH, the URIs are the base
 * URLs of the first period's video adaptation set. Any other manifest, or null, leaves both values
 * null.
 */
package tech.galvatix.player.internal.feature.playback

import android.net.Uri

import androidx.media3.exoplayer.hls.HlsManifest

import androidx.media3.exoplayer.dash.manifest.DashManifest

import tech.galvatix.player.internal.feature.playback.content.UmaExoPlayerUtils

internal class ManifestParser(manifest: Any?) {

    private var mediaPlaylistUris: List<Uri>? = null
    var lastChunkTime: Long? = null
        private set

    val mediaPlayListUris: List<Uri>?
        get() = mediaPlaylistUris

    init {
        when (manifest) {
            is HlsManifest -> {
                mediaPlaylistUris = manifest.multivariantPlaylist.mediaPlaylistUrls
                val lastChunkTs = UmaExoPlayerUtils.getChunkLoadTime(manifest.mediaPlaylist.tags)
                lastChunkTime = lastChunkTs
            }

            is DashManifest -> {
                mediaPlaylistUris = manifest.run {
                    (0..<this.periodCount)
                        .map { index -> getPeriod(index) }
                        .firstOrNull()
                        ?.adaptationSets
                        // 2 is the video track type
                        ?.find { it.type == 2 }
                        ?.representations
                        ?.flatMap { representation -> representation.baseUrls.map { Uri.parse(it.url) } }
                }
                // For DASH, the time is the wall clock at parse time, not a value read from the
                // manifest.
                lastChunkTime = System.currentTimeMillis()
            }
        }
    }
}
