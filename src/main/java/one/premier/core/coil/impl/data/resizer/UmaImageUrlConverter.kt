/*
 * Rewrites image URLs into resized URLs. It accepts a String, an Android Uri or a Coil Uri and
 * parses it. For the two known hosts it swaps in the configured scheme, authority and quality. For
 * the first host only, it also puts the cwebp prefix on the path. For every URL that has an
 * authority, it adds a size equal to the multiplier times the request's pixel width. The URL is
 * rebuilt with Coil's Uri, keeping the fragment and separator.
 */
package one.premier.core.coil.impl.data.resizer

import android.net.Uri
import coil3.Uri as CoilUri
import coil3.size.Dimension
import coil3.size.Size
import coil3.toUri
import one.premier.core.coil.entity.ResizerConfig

internal class UmaImageUrlConverter {

    /**
     * Returns null for any other data type, and the interceptor then leaves the request unchanged.
     */
    fun convertToResizedImageUrl(data: Any?, size: Size, config: ResizerConfig): String? {
        val urlToGo = when (data) {
            is String -> data
            is Uri -> data.toString()
            is coil3.Uri -> data.toString()
            else -> return null
        }
        return convertToResizedImageUrl(urlToGo, size, config)
    }

    fun convertToResizedImageUrl(rawUrl: String, size: Size, config: ResizerConfig): String? {
        val uri = rawUrl.toUri()
        // Returns null when the URL has no authority.
        val rawAuthority = uri.authority ?: return null
        // Removes the port for host matching, so "images.example:8080" becomes "images.example".
        val host = rawAuthority.substringBefore('/').substringBefore(':')

        var scheme = uri.scheme
        var authority = uri.authority
        var path = uri.path
        val uriQueryParameters = mutableListOf<String>()

        // The original query comes first, and quality and size are appended after it.
        uri.query?.takeUnless { it.isBlank() }?.let { uriQueryParameters += it }

        if (host == PIC_UMA_MEDIA_HOST) {
            val rawPath = uri.path.orEmpty()
            // Adds the prefix only when it is missing, so an already converted URL does not get it
            // twice.
            if (!rawPath.startsWith(PIC_UMA_MEDIA_CWEBP_PATH)) {
                path = PIC_UMA_MEDIA_CWEBP_PATH + rawPath
            }
        }
        if (host == PIC_UMA_MEDIA_HOST || host == FB_CDN_PREMIER_ONE_HOST) {
            if (config.scheme.isNotBlank()) {
                scheme = config.scheme
            }
            if (config.authority.isNotBlank()) {
                authority = config.authority
            }
            if (config.quality > 0) {
                uriQueryParameters += "${QUALITY_QUERY_PARAMETER}=${config.quality}"
            }
        }

        // Only a pixel width counts. An undefined width gives 0, and then no size parameter is
        // added.
        val pxWidth = when (val width = size.width) {
            is Dimension.Pixels -> width.px
            else -> 0
        }
        // For example, a multiplier of 1.5 and a width of 200 gives size=300. A multiplier of 0.5
        // and a width of 1 truncates to 0, so the size parameter is left out.
        val pxSize = (config.multiplier * pxWidth).toInt()
        if (pxSize > 0) {
            uriQueryParameters += "${SIZE_QUERY_PARAMETER}=${pxSize}"
        }

        // A null query avoids a trailing "?" when there are no parameters.
        val resultQuery = if (uriQueryParameters.isEmpty()) null else uriQueryParameters.joinToString("&")
        return CoilUri(scheme, authority, path, resultQuery, uri.fragment, uri.separator)
            .toString()
    }

    private companion object {
        private const val PIC_UMA_MEDIA_HOST = "images.example"
        private const val FB_CDN_PREMIER_ONE_HOST = "images-mirror.example"

        private const val PIC_UMA_MEDIA_CWEBP_PATH = "/cwebp"

        private const val SIZE_QUERY_PARAMETER = "size"

        private const val QUALITY_QUERY_PARAMETER = "quality"
    }

}
