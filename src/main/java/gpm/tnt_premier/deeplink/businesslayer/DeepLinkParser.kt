/*
 * Contract for turning a link string into DeepLinkParams. A nested Factory picks a parser for each
 * link, and the companion holds path name constants.
 */
package gpm.tnt_premier.deeplink.businesslayer

import gpm.tnt_premier.objects.deeplinks.DeepLinkParams

interface DeepLinkParser {

    /**
     * applicationId defaults to null, so callers may pass only the link.
     */
    fun parse(link: String, applicationId: String? = null): DeepLinkParams

    interface Factory {
        /**
         * This may return null, and DeepLinkParserFactory does so for a scheme equal to its
         * ONE_LINK_HOST, so callers must handle having no parser.
         */
        fun create(link: String): DeepLinkParser?
    }

    /**
     * These are const vals, so their strings are inlined into each user at compile time; changing
     * one means rebuilding the code that reads it.
     */
    companion object {
        const val PATH_COLLECTION = "collections"
        const val PATH_RENEWAL = "renewal"
        const val PATH_ACTIVATE = "activate"
        const val PATH_AUTH = "auth"
        const val PATH_KIDS = "kids"
        const val PATH_CHILDRENS_PROFILE = "childrensProfile"
        const val PATH_SPORT = "sport"
        const val PATH_LIVE_TV = "tv"
        const val PATH_CHAMPIONSHIP = "championship"
        const val PATH_SPORT_GROUP = "group"
        const val PATH_SPORT_EVENT = "event"
        const val PATH_PREMIER_SHOW = "show"

        const val PATH_SEGMENT_SEASON = "season"
        const val PATH_SEGMENT_SHORTS = "shorts"
        const val PATH_SEGMENT_VIDEO = "video"
        const val PATH_SEGMENT_SEARCH = "search"
        const val PATH_SEGMENT_SUBSCRIBE = "subscribe"
        const val PATH_SEGMENT_CODE = "code"
        const val PATH_SEGMENT_FAVORITES = "favorites"
        const val PATH_SEGMENT_DOWNLOADS = "downloads"
        const val PATH_SEGMENT_HISTORY = "history"
        const val PATH_SEGMENT_HELP = "help"
        const val PATH_SEGMENT_SETTINGS = "settings"
        const val PATH_SEGMENT_LOGOUT = "logout"
        const val PATH_ME = "me"
        const val PATH_SUBSCRIPTIONS = "subscriptions"

        const val PATH_NOTIFICATION_SETTINGS = "notifications"

        const val PATH_ACTIVATE_TV = "activate_tv"

        const val PATH_PROMOCODE = "promocode"
        const val PATH_SEGMENT_PROMOCODE = "promocode"

        const val PATH_BUY_DEFAULT_SUBSCRIPTION = "buyDefaultSubscription"
        const val PATH_PROFILE = "profile"
    }
}
