/*
 * Holds string constants naming app screens, passed as the screen value of analytics events. All
 * values are lowercase snake case except UNKNOWN, which is uppercase.
 */
package gpm.tnt_premier.navigation.businesslayer.analytics

class Screens {

    companion object {
        const val MAIN = "main"
        const val MENU_PREMIER = "menu_premier"
        const val RECOMMENDATIONS = "recommendations"
        const val TV_SHOW = "tv_show"
        const val SEARCH = "search"
        const val FAVORITES = "favorites"
        const val MENU_SUBSCRIPTION = "menu_subscriptions"
        const val KIDS = "kids"
        const val ALL_VIDEO = "all_video"
        const val CHANNEL = "channel"
        const val EPISODE = "episode"
        const val UNKNOWN = "UNKNOWN"
    }
}
