package gpm.tnt_premier.deeplink.businesslayer.parser

import android.net.Uri
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParserFactory
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.tab.ProfileTabNavArgs

/**
 * Parses web links (http/https) and the app's own "one.premier" scheme. For the app scheme the
 * host is the first path part (one.premier://show/42 reads as show/42). The first path part picks
 * the target; a link with no path opens the main screen, an unknown one gives Unknown.
 */
class HttpLinkParser : DeepLinkParser {

    override fun parse(link: String, applicationId: String?): DeepLinkParams {
        val uri = Uri.parse(link)
        val segments = when (uri.scheme) {
            DeepLinkParserFactory.HTTP_SCHEME, DeepLinkParserFactory.HTTPS_SCHEME -> uri.pathSegments
            else -> listOfNotNull(uri.host) + uri.pathSegments
        }
        val first = segments.firstOrNull() ?: return DeepLinkParams.Main
        val second = segments.getOrNull(1)
        return when (first) {
            DeepLinkParser.PATH_COLLECTION -> DeepLinkParams.WatchAll(second)
            DeepLinkParser.PATH_RENEWAL -> DeepLinkParams.SubscriptionRenewal(
                second ?: uri.getQueryParameter(QUERY_PRODUCT_ID)
            )
            DeepLinkParser.PATH_ACTIVATE_TV -> DeepLinkParams.ActivateTV
            DeepLinkParser.PATH_ACTIVATE, DeepLinkParser.PATH_PROMOCODE -> promocode(uri, segments)
            DeepLinkParser.PATH_AUTH -> if (applicationId != null) {
                // Opened from a browser: the web sign-in continues in the profile.
                DeepLinkParams.Profile(ProfileTabNavArgs.AuthSsoFromWeb(applicationId, link))
            } else {
                DeepLinkParams.Auth()
            }
            DeepLinkParser.PATH_KIDS -> DeepLinkParams.Kids
            DeepLinkParser.PATH_CHILDRENS_PROFILE -> DeepLinkParams.ChildrensProfile
            DeepLinkParser.PATH_SPORT -> when (second) {
                null -> DeepLinkParams.Sport
                // The screens take the item's slug, the link's last part (as the tab bar's paths give it).
                DeepLinkParser.PATH_CHAMPIONSHIP -> DeepLinkParams.Championship(segments.last())
                DeepLinkParser.PATH_SPORT_GROUP -> DeepLinkParams.SportGroup(segments.last())
                DeepLinkParser.PATH_SPORT_EVENT -> DeepLinkParams.SportEvent(segments.last())
                else -> DeepLinkParams.Sport
            }
            DeepLinkParser.PATH_CHAMPIONSHIP -> DeepLinkParams.Championship(segments.last())
            DeepLinkParser.PATH_LIVE_TV -> if (second == null) {
                DeepLinkParams.LiveTv(uri.getQueryParameter(QUERY_CHANNEL_GROUP))
            } else {
                DeepLinkParams.Channel(segments.last())
            }
            DeepLinkParser.PATH_PREMIER_SHOW -> show(uri, segments)
            DeepLinkParser.PATH_SEGMENT_SHORTS -> DeepLinkParams.Shorts(second)
            DeepLinkParser.PATH_SEGMENT_VIDEO -> DeepLinkParams.AllVideo(second, segments.getOrNull(2))
            DeepLinkParser.PATH_SEGMENT_SEARCH -> DeepLinkParams.Search(
                uri.getQueryParameter(QUERY_SEARCH) ?: second
            )
            DeepLinkParser.PATH_SUBSCRIPTIONS -> subscriptions(uri)
            DeepLinkParser.PATH_BUY_DEFAULT_SUBSCRIPTION -> DeepLinkParams.BuyDefaultSubscription(isAutoPay(uri))
            DeepLinkParser.PATH_NOTIFICATION_SETTINGS -> DeepLinkParams.NotificationSettings
            DeepLinkParser.PATH_ME, DeepLinkParser.PATH_PROFILE -> profile(uri, segments, second)
            else -> DeepLinkParams.Unknown
        }
    }

    /** me/..., profile/...: the second part names the profile section. */
    private fun profile(uri: Uri, segments: List<String>, section: String?): DeepLinkParams = when (section) {
        null -> DeepLinkParams.Profile()
        DeepLinkParser.PATH_SEGMENT_SUBSCRIBE, DeepLinkParser.PATH_SUBSCRIPTIONS -> subscriptions(uri)
        DeepLinkParser.PATH_SEGMENT_PROMOCODE -> promocode(uri, segments)
        DeepLinkParser.PATH_SEGMENT_FAVORITES -> DeepLinkParams.Favorites
        DeepLinkParser.PATH_SEGMENT_DOWNLOADS -> DeepLinkParams.Downloads
        DeepLinkParser.PATH_SEGMENT_HISTORY -> DeepLinkParams.History
        DeepLinkParser.PATH_SEGMENT_HELP -> DeepLinkParams.Help
        DeepLinkParser.PATH_SEGMENT_SETTINGS -> DeepLinkParams.Settings
        DeepLinkParser.PATH_NOTIFICATION_SETTINGS -> DeepLinkParams.NotificationSettings
        DeepLinkParser.PATH_CHILDRENS_PROFILE -> DeepLinkParams.ChildrensProfile
        DeepLinkParser.PATH_AUTH -> DeepLinkParams.Profile(ProfileTabNavArgs.ProfileTabAuthNavArgs)
        DeepLinkParser.PATH_SEGMENT_LOGOUT -> DeepLinkParams.Profile(ProfileTabNavArgs.ProfileTabLogoutNavArgs)
        DeepLinkParser.PATH_BUY_DEFAULT_SUBSCRIPTION -> DeepLinkParams.BuyDefaultSubscription(isAutoPay(uri))
        else -> DeepLinkParams.Profile()
    }

    /** A tariff given in the query buys it; otherwise the subscriptions list opens. */
    private fun subscriptions(uri: Uri): DeepLinkParams {
        val tariffId = uri.getQueryParameter(QUERY_TARIFF_ID)
        return if (tariffId != null) {
            DeepLinkParams.BuySubscription(tariffId, isAutoPay(uri))
        } else {
            DeepLinkParams.Subscriptions(uri.query)
        }
    }

    /** The code is the part after "code" (.../code/ABC), else the "code" query parameter. */
    private fun promocode(uri: Uri, segments: List<String>): DeepLinkParams {
        val codeIndex = segments.indexOf(DeepLinkParser.PATH_SEGMENT_CODE)
        val code = (if (codeIndex >= 0) segments.getOrNull(codeIndex + 1) else null)
            ?: uri.getQueryParameter(QUERY_CODE)
        return DeepLinkParams.PromocodeActivation(
            code = code,
            activate = uri.getQueryParameter(QUERY_ACTIVATE)?.toBooleanStrictOrNull()
                ?: (segments.firstOrNull() == DeepLinkParser.PATH_ACTIVATE).takeIf { it },
            isAutoPay = isAutoPay(uri),
        )
    }

    /**
     * show/42 gives Show; show/42/season/3 gives Show with season 3; show/42/season/3/video/7 (or
     * show/42/video/7) gives ShowVideo.
     */
    private fun show(uri: Uri, segments: List<String>): DeepLinkParams {
        val showId = segments.getOrNull(1) ?: return DeepLinkParams.Unknown
        val seasonIndex = segments.indexOf(DeepLinkParser.PATH_SEGMENT_SEASON)
        val season = (if (seasonIndex >= 0) segments.getOrNull(seasonIndex + 1) else null)
            ?: uri.getQueryParameter(QUERY_SEASON)
        val videoIndex = segments.indexOf(DeepLinkParser.PATH_SEGMENT_VIDEO)
        val videoId = if (videoIndex >= 0) segments.getOrNull(videoIndex + 1) else null
        return if (videoId != null) {
            DeepLinkParams.ShowVideo(showId, season, videoId)
        } else {
            DeepLinkParams.Show(showId, season)
        }
    }

    private fun isAutoPay(uri: Uri): Boolean =
        uri.getQueryParameter(QUERY_AUTO_PAY)?.toBooleanStrictOrNull() ?: false

    private companion object {
        const val QUERY_PRODUCT_ID = "productId"
        const val QUERY_CHANNEL_GROUP = "channelGroupId"
        const val QUERY_SEARCH = "query"
        const val QUERY_TARIFF_ID = "tariffId"
        const val QUERY_CODE = "code"
        const val QUERY_ACTIVATE = "activate"
        const val QUERY_SEASON = "season"
        const val QUERY_AUTO_PAY = "isAutoPay"
    }
}
