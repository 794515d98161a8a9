/*
 * Turns one downloadable item's balancer and license URLs into a Media3 MediaItem that carries its
 * stream format and Widevine DRM license address.
 */
package gpm.tnt_premier.features.downloads.renritec.domain.model

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util

public data class DownloadableContent(
    val videoId: String,
    val encryptType: EncryptType,
    val licenseUrl: String,
    val balancerUrl: String,
) {
    @OptIn(UnstableApi::class)
    public fun asDownloadableMediaItem(): MediaItem {
        val uri = Uri.parse(balancerUrl)
        // The format is inferred from the balancer URL, for example a path ending in .mpd maps to
        // DASH; any unrecognised type throws IllegalStateException through error, so callers must
        // expect that.
        val mimeType = when (Util.inferContentType(uri)) {
            C.TYPE_DASH -> MimeTypes.APPLICATION_MPD
            C.TYPE_HLS -> MimeTypes.APPLICATION_M3U8
            C.TYPE_RTSP -> MimeTypes.APPLICATION_RTSP
            C.TYPE_SS -> MimeTypes.APPLICATION_SS
            else -> error("Unknown mimeType for url:$uri")
        }

        val drmConfiguration = MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
            .setLicenseUri(Uri.parse(licenseUrl))
            .build()

        return MediaItem.Builder()
            .setUri(uri)
            .setMimeType(mimeType)
            .setDrmConfiguration(drmConfiguration)
            .build()
    }
}
