/*
 * Records one failed media load with both its requested and resolved URL. It matches a given URL
 * against either one, so callers can find and replace earlier failures for the same resource.
 */
package one.premier.features.player.errors

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import java.io.IOException

@OptIn(UnstableApi::class)
data class PlayerLoadErrorData(
    val requestUrl: String,
    val resolvedUrl: String,
    val dataType: Int,
    val trackType: Int,
    val error: IOException,
    val isAd: Boolean,
) {
    val url: String get() = resolvedUrl

    fun matchesAnyUrl(vararg urls: String): Boolean {
        return urls.any { matchesUrl(it) }
    }

    fun matchesUrl(url: String): Boolean {
        return url == requestUrl || url == resolvedUrl
    }
}
