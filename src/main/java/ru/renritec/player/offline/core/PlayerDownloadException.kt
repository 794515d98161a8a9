/*
 * Defines the closed set of errors the offline download flow raises. Each subtype carries a fixed
 * English message, and the DRM and preparation failures also carry the underlying cause. Because
 * the class is sealed, a when over it can cover every case without an else branch.
 */
package ru.renritec.player.offline.core

import androidx.media3.exoplayer.drm.DrmSession

/**
 * cause and message are overridden properties rather than arguments to Exception(), so Throwable's
 * getters return these values.
 */
sealed class PlayerDownloadException(
    override val cause: Throwable? = null,
    override val message: String? = null
) : Exception() {

    class LiveContentUnsupportedException :
        PlayerDownloadException(message = "Not supported downloading live content")

    class LowStorageException :
        PlayerDownloadException(message = "Not enough space to download content")

    class TracksSelectionCancelled :
        PlayerDownloadException(message = "Track selection canceled")

    class TracksForDownloadingNotFoundException :
        PlayerDownloadException(message = "No tracks found for download")

    class DrmLicenseFromServerUnsupportedException :
        PlayerDownloadException(message = "Downloading content where DRM scheme data is not located in the manifest is not supported")

    /**
     * Narrows cause to the non-null DrmSession exception type, so handlers can read it without a
     * cast.
     */
    class DrmSessionException(
        override val cause: DrmSession.DrmSessionException
    ) : PlayerDownloadException(message = "Failed to fetch offline DRM license")

    class DrmUnknownException(override val cause: Throwable) :
        PlayerDownloadException(message = "Unknown Drm Exception: ${cause.message}")

    class ContentAlreadyProcessedException :
        PlayerDownloadException(message = "\u0421ontent has already been downloaded or is loading")

    class FailedToPrepareDownloadException(
        override val cause: Throwable
    ) : PlayerDownloadException(message = "Failed to start download")
}
