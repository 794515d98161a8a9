/*
 * Turns a deep-link string into a DeepLinkParams destination using its URI path segments. The
 * first segment picks the section and the last one is the action. Links that don't match a known
 * pattern become DeepLinkParams.Unknown rather than throwing.
 */
package gpm.tnt_premier.deeplink.businesslayer.parser

import android.net.Uri
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser
import gpm.tnt_premier.deeplink.presentationlayer.models.DeepLinkParams

class DeepLinkParserImpl : DeepLinkParser {
    override fun parse(link: String): DeepLinkParams {
        val uri = Uri.parse(link)
        val pathSegments = uri.pathSegments
        val portalMarker = pathSegments.firstOrNull()
        val action = pathSegments.lastOrNull()
        uri.getQueryParameter("type")
        return when (portalMarker) {
            "tv" -> {
                // A single-segment path makes first and last the same, so "/tv" gives LiveTv;
                // "/tv/abc" gives Channel("abc"). Any extra segments are ignored because only the
                // last one is used.
                if (action == null || action == portalMarker) DeepLinkParams.LiveTv
                else DeepLinkParams.Channel(action)
            }
            "activate" -> {
                DeepLinkParams.ActivateTV
            }
            "kids" -> {
                DeepLinkParams.Kids
            }
            "video" -> {
                // Segments are read by position: "/video/cats/42" gives AllVideo("cats", "42"),
                // and missing positions become null.
                val categoryAlias = pathSegments.getOrNull(1)
                val videoId = pathSegments.getOrNull(2)
                DeepLinkParams.AllVideo(categoryAlias, videoId)
            }
            "show" -> {
                val showIdIndex = pathSegments.indexOf("show")
                if (showIdIndex < 0) return DeepLinkParams.Unknown
                val showId = pathSegments.getOrNull(showIdIndex + 1)
                // Trace for "/show/abc/season/s1/video/v9": showIdIndex 0, showId "abc", index 2
                // is "season" so seasonIndex 2 and seasonId "s1", index 4 is "video" so videoId
                // "v9".
                val isSeason = pathSegments.getOrNull(showIdIndex + 2) == "season"
                val seasonIndex = if (isSeason) showIdIndex + 2 else showIdIndex + 1
                val seasonId = if (isSeason) pathSegments.getOrNull(seasonIndex + 1) else null
                val isVideo = pathSegments.getOrNull(seasonIndex + 2) == "video"
                val videoId: String? = if (isVideo) pathSegments.getOrNull(seasonIndex + 3) else null

                // Show needs a bare show id and ShowVideo needs all three ids, so a partial link
                // such as "/show/abc/season/s1" falls through to Unknown.
                if (showId != null && videoId == null && seasonId == null) DeepLinkParams.Show(showId)
                else if (showId != null && videoId != null && seasonId != null) DeepLinkParams.ShowVideo(
                    showId, seasonId, videoId
                )
                else DeepLinkParams.Unknown
            }
            "me" -> {
                // "/me" alone opens the profile, and the last segment selects a profile
                // sub-screen; an unlisted last segment gives Unknown.
                if (action == null || action == portalMarker) DeepLinkParams.Profile
                else if (action == "subscribe") DeepLinkParams.Subscriptions
                else if (action == "favorites") DeepLinkParams.Favorites
                else if (action == "history") DeepLinkParams.History
                else if (action == "options") DeepLinkParams.Options
                else DeepLinkParams.Unknown
            }
            else -> DeepLinkParams.Unknown
        }
    }
}
