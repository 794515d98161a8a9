/*
 * Extracts playlist URIs and a chunk timestamp from an HLS or DASH manifest once, at construction.
 * HLS yields every media playlist URL plus a time read from the media playlist tags. DASH yields
 * the first base URL of each representation in the first period's first video adaptation set,
 * timestamped now. Any other manifest leaves both values null.
 */
package tech.galvatix.player.common.data.repository

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.hls.HlsManifest
import tech.galvatix.player.common.domain.content.UmaExoPlayerUtils

internal class ManifestParser(manifest: Any?) {
    var mediaPlayListUris: List<Uri>? = null
        private set
    var lastChunkTime: Long? = null
        private set

    init {
        if (manifest is HlsManifest) {
            mediaPlayListUris = manifest.multivariantPlaylist.mediaPlaylistUrls
            lastChunkTime = UmaExoPlayerUtils.getChunkLoadTime(manifest.mediaPlaylist.tags)
        } else if (manifest is DashManifest) {
            // Every period is mapped, but only the first one is used.
            mediaPlayListUris = (0 until manifest.periodCount)
                .map { manifest.getPeriod(it) }
                .firstOrNull()
                ?.adaptationSets
                ?.firstOrNull { it.type == C.TRACK_TYPE_VIDEO }
                ?.representations
                ?.map { Uri.parse(it.baseUrls.first().url) }
            lastChunkTime = System.currentTimeMillis()
        }
    }
}
