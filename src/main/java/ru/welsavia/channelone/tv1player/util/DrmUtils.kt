package ru.welsavia.channelone.tv1player.util

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import java.util.UUID

/**
 * DRM schemes of the streams and their UUIDs.
 */
object DrmUtils {

    enum class DrmScheme(val schemeName: String) {
        WIDEVINE("widevine"),
        PLAYREADY("playready"),
        CLEARKEY("clearkey"),
    }

    /**
     * The UUID of the DRM scheme named [drmScheme] (a name such as "widevine" or a UUID string).
     * @throws UnsupportedDrmException when the scheme is not known.
     */
    @OptIn(UnstableApi::class)
    @Throws(UnsupportedDrmException::class)
    fun getDrmUuid(drmScheme: String): UUID =
        Util.getDrmUuid(drmScheme)
            ?: throw UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME)
}
