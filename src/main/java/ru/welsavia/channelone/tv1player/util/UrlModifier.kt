/*
 * Inserts the SDK version as a path segment just before the last one, so /a/b.m3u8 becomes
 * /a/<version>/b.m3u8. A URL with no path segments is returned unchanged.
 */
package ru.welsavia.channelone.tv1player.util

import android.net.Uri
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils

object UrlModifier {
    fun addSdkVersionToUrl(url: String): String {
        val uri = Uri.parse(url)
        val segments = uri.pathSegments.toMutableList()

        if (segments.isEmpty()) return url

        val newSegment = MustacheUtils.sdkVersion

        segments.add(segments.size - 1, newSegment)

        return uri
            .buildUpon()
            .path(segments.joinToString("/"))
            .build()
            .toString()
    }
}
