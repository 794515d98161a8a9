/*
 * Keeps a rolling PlayerErrorData snapshot that is fed by media load callbacks. The getter and
 * every mutation are synchronized, and each mutation replaces the whole immutable value through
 * copy, so a reader never sees a half-updated snapshot. Successful loads record CDN hosts and
 * clear earlier errors for the same URL. Failed loads add an entry and keep only the five newest.
 * Manifest URLs are kept the same way, deduplicated and capped at five.
 */
package one.premier.features.player.errors

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.MediaLoadData
import java.io.IOException

class PlayerErrorDataHolder {
    private var errorData = PlayerErrorData()

    val data: PlayerErrorData
        @Synchronized get() = errorData

    @OptIn(UnstableApi::class)
    @Synchronized
    fun onLoadCompleted(
        requestUri: Uri,
        resolvedUri: Uri,
        dataType: Int,
    ) {
        val host = resolvedUri.host
        val requestUrl = requestUri.toString()
        val resolvedUrl = resolvedUri.toString()

        // On success, any stored error whose request or resolved URL equals either URL of this
        // load is dropped, so a URL that failed and then loaded no longer counts as failing.
        errorData = errorData.copy(
            primaryCdnHost = when {
                // Manifest loads never change either host, so both hosts come only from
                // non-manifest loads with a non-blank host.
                dataType == C.DATA_TYPE_MANIFEST -> {
                    errorData.primaryCdnHost
                }

                host.isNullOrBlank() -> {
                    errorData.primaryCdnHost
                }

                // The first usable host becomes primaryCdnHost and then stays fixed, while
                // currentCdnHost follows the latest one. For example, after loads from host A then
                // host B, primary is A and current is B.
                errorData.primaryCdnHost == null -> host
                else -> errorData.primaryCdnHost
            },
            currentCdnHost = when {
                dataType == C.DATA_TYPE_MANIFEST -> {
                    errorData.currentCdnHost
                }

                host.isNullOrBlank() -> {
                    errorData.currentCdnHost
                }

                else -> host
            },
            lastLoadErrors = errorData.lastLoadErrors.filterNot { loadError ->
                loadError.matchesAnyUrl(requestUrl, resolvedUrl)
            },
        )
    }

    @OptIn(UnstableApi::class)
    @Synchronized
    fun onLoadError(
        requestUri: Uri,
        resolvedUri: Uri,
        mediaLoadData: MediaLoadData,
        error: IOException,
        isAd: Boolean,
    ) {
        val data = PlayerLoadErrorData(
            requestUrl = requestUri.toString(),
            resolvedUrl = resolvedUri.toString(),
            dataType = mediaLoadData.dataType,
            trackType = mediaLoadData.trackType,
            error = error,
            isAd = isAd,
        )

        // An error for an already-stored URL replaces the old entry and moves to the end. takeLast
        // then keeps the five newest, so a sixth distinct failure pushes out the oldest.
        val updatedErrors = (errorData.lastLoadErrors
            .filterNot { loadError ->
                loadError.matchesAnyUrl(data.requestUrl, data.resolvedUrl)
            } + data)
            .takeLast(LOAD_ERRORS_LIMIT)

        errorData = errorData.copy(lastLoadErrors = updatedErrors)
    }

    @Synchronized
    fun updateSourceManifestUrl(sourceManifestUrl: String?) {
        // Null or blank URLs are ignored. A repeated URL is moved to the end rather than stored
        // twice.
        if (sourceManifestUrl.isNullOrBlank()) return

        val updatedList = (errorData.sourceManifestUrls
            .filterNot { url -> url == sourceManifestUrl } + sourceManifestUrl)
            .takeLast(SOURCE_MANIFEST_URLS_LIMIT)

        errorData = errorData.copy(sourceManifestUrls = updatedList)
    }

    private companion object {
        const val LOAD_ERRORS_LIMIT = 5
        const val SOURCE_MANIFEST_URLS_LIMIT = 5
    }
}
