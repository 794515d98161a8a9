/*
 * Holds the ID, encryption type and URLs for one downloadable video, and turns them into a Media3
 * MediaItem. The balancer URL is the media URI, its MIME type is inferred from that URL, and
 * Widevine DRM is set to use the license URL.
 */
package gpm.tnt_premier.features.downloads.impl.domain.entity

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import gpm.tnt_premier.features.downloads.renritec.domain.model.EncryptType

data class DownloadableContentItem(
    val videoId: String,
    val encryptType: EncryptType,
    val licenseUrl: String,
    val balancerUrl: String,
) {
    fun asMediaItem(): MediaItem {
        val videoUri = Uri.parse(balancerUrl)
        // The type is inferred from the URI, so a path ending in .mpd counts as DASH. Any type
        // other than these four makes error() throw IllegalStateException, and no MediaItem is
        // built.
        val mimeType = when (Util.inferContentType(videoUri)) {
            C.TYPE_DASH        -> MimeTypes.APPLICATION_MPD
            C.TYPE_SS          -> MimeTypes.APPLICATION_SS
            C.TYPE_HLS         -> MimeTypes.APPLICATION_M3U8
            C.TYPE_RTSP        -> MimeTypes.APPLICATION_RTSP
            else               -> error("Unknown mimeType for url:$videoUri")
        }
        val drmConfiguration = MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
            .setLicenseUri(Uri.parse(licenseUrl))
            .build()
        return MediaItem.Builder()
            .setUri(videoUri)
            .setMimeType(mimeType)
            .setDrmConfiguration(drmConfiguration)
            .build()
    }
}
