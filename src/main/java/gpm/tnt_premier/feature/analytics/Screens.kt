/*
 * Holds the screen names sent to analytics and maps a content film type to the screen reported for
 * it.
 */
package gpm.tnt_premier.feature.analytics

class Screens {
    companion object {
        const val UNKNOWN = "UNKNOWN"

        /**
         * "movie" and "show" both give "tv_show", and "series" gives "episode"; null, any other
         * type, or a differently cased one gives UNKNOWN.
         */
        fun getScreen(filmType: String?): String {
            return when (filmType) {
                "movie" -> "tv_show"
                "series" -> "episode"
                "show" -> "tv_show"
                else -> UNKNOWN
            }
        }

        const val SEARCH = "search"
        const val CHANNEL = "channel"
        const val MAIN = "main"
        const val TV_SHOW = "tv_show"
        const val ALL_VIDEO = "all_video"
        const val KIDS = "kids"
        const val MENU_PREMIER = "menu_premier"
        const val MENU_SUBSCRIPTION = "menu_subscriptions"
        const val CATALOG = "catalog"
        const val REMOVE_ACCOUNT_DIALOG = "REMOVE_ACCOUNT_DIALOG"
        const val CONTENT_CARD = "content_card"
        const val EPISODE = "episode"
        const val DEEPLINK_AUTH_EVENT = "deeplink_auth_event"
    }
}
