package tech.galvatix.player.internal.feature.playback

import android.net.Uri

import androidx.media3.exoplayer.hls.f

import valvovia.X2.c

import tech.galvatix.player.internal.feature.playback.content.UmaExoPlayerUtils

internal class ManifestParser(manifest: Any?) {

    private var mediaPlaylistUris: List<Uri>? = null
    var lastChunkTime: Long? = null
        private set

    val mediaPlayListUris: List<Uri>?
        get() = mediaPlaylistUris

    /**
     * A manifest of any other type, or null, leaves both values null.
     */
    init {
        when (manifest) {
            is f -> {
                mediaPlaylistUris = manifest.a.d
                val lastChunkTs = UmaExoPlayerUtils.getChunkLoadTime(manifest.b.b)
                lastChunkTime = lastChunkTs
            }

            is c -> {
                // Uses only the first entry and its first video group, then collects every
                // representation's URIs; null if any step finds nothing.
                mediaPlaylistUris = manifest.run {
                    (0..<this.c())
                        .map { index -> b(index) }
                        .firstOrNull()
                        ?.c
                        // 2 is the video track type
                        ?.find { it.b == 2 }
                        ?.c
                        ?.flatMap { representation -> representation.b.map { Uri.parse(it.a) } }
                }
                // This branch records the parse time, not a chunk load time.
                lastChunkTime = System.currentTimeMillis()
            }
        }
    }
}
