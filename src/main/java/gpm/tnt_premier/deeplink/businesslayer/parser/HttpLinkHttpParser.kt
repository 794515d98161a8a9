/*
 * Maps web-style links to DeepLinkParams by checking which marker words appear anywhere in the URI
 * path, not only in the first segment. Branches are tried in a fixed order (feeds, tv, vod, show),
 * so a path holding several markers takes the first match. Most ids come from the last path
 * segment, and the vod season comes from the query string.
 */
package gpm.tnt_premier.deeplink.businesslayer.parser

import android.net.Uri
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser
import gpm.tnt_premier.deeplink.presentationlayer.models.DeepLinkParams

class HttpLinkHttpParser : DeepLinkParser {
    override fun parse(link: String): DeepLinkParams {
        val parsed = Uri.parse(link)
        val pathSegments = parsed.pathSegments
        val action = pathSegments.lastOrNull()
        return pathSegments.run {
            when {
                // Checked first, so "/feeds/tv" is treated as a feed, not live TV.
                contains("feeds") -> {
                    if (contains("subscriptions")) {
                        DeepLinkParams.Subscriptions
                    } else if (contains("subscription-page")) {
                        // The last segment is used as the id; when the path is empty the id falls
                        // back to an empty string.
                        DeepLinkParams.SubscriptionDetail(action ?: "")
                    } else {
                        DeepLinkParams.Feeds(action ?: "")
                    }
                }
                contains("tv") -> {
                    if (contains("channel")) {
                        DeepLinkParams.Channel(action ?: "")
                    } else {
                        DeepLinkParams.LiveTv
                    }
                }
                contains("vod") -> {
                    // The season comes from the query, so "/vod/abc?season=2" gives Season("abc",
                    // "2") and no season gives VodDetail("abc").
                    val season = parsed.getQueryParameter("season")
                    if (season != null) {
                        DeepLinkParams.Season(action ?: "", season)
                    } else {
                        DeepLinkParams.VodDetail(action ?: "")
                    }
                }
                contains("show") -> {
                    // "show" can sit at any position, so "/ru/show/abc" resolves the id as "abc".
                    // The same segment walk is used as in DeepLinkParserImpl.
                    val showIdIndex = indexOf("show")
                    if (showIdIndex < 0) return DeepLinkParams.Unknown
                    val showId = getOrNull(showIdIndex + 1)
                    val isSeason = getOrNull(showIdIndex + 2) == "season"
                    val seasonIndex = if (isSeason) showIdIndex + 2 else showIdIndex + 1
                    val seasonId = if (isSeason) getOrNull(seasonIndex + 1) else null
                    val isVideo = getOrNull(seasonIndex + 2) == "video"
                    val videoId: String? =
                        if (isVideo) getOrNull(seasonIndex + 3) else null

                    // Unlike DeepLinkParserImpl, a partial link still opens the show:
                    // "/show/abc/season/s1" gives Show("abc"). Only a missing show id gives
                    // Unknown.
                    if (showId == null) DeepLinkParams.Unknown
                    else if (videoId == null || seasonId == null) DeepLinkParams.Show(showId)
                    else DeepLinkParams.ShowVideo(showId, seasonId, videoId)
                }
                else -> DeepLinkParams.Unknown
            }
        }
    }
}
