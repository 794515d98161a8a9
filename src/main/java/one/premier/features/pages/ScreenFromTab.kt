@file:JvmName("ScreenKt")

package one.premier.features.pages

import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar

/**
 * The screen a tab bar item opens, read from its page url (a Screen path such as "/all" or
 * "/tv/slug"). Null when the url is missing or names no known screen.
 */
fun getScreenFromTab(tab: TabBar): Screen? {
    val path = tab.getScreenId() ?: return null
    return when {
        path == Screen.PATH_ROOT -> Screen.Main
        path == Screen.PATH_PROFILE -> Screen.Profile
        path == Screen.PATH_SEARCH -> Screen.Search
        path == Screen.PATH_ALL -> Screen.Catalog
        path == Screen.PATH_SHOWS -> Screen.CatalogShows
        path == Screen.PATH_SERIES -> Screen.CatalogSeries
        path == Screen.PATH_MOVIES -> Screen.CatalogMovies
        path == Screen.PATH_SPORT -> Screen.Sport
        path == Screen.PATH_KIDS -> Screen.Kids
        path == Screen.PATH_DOWNLOADS -> Screen.Downloads
        path == Screen.PATH_FREE -> Screen.Free
        path == Screen.PATH_PREMS -> Screen.Prems
        path == Screen.PATH_COLLECTIONS_ALL -> Screen.Collections
        path == Screen.PREFIX_TV -> Screen.TV()
        path.startsWith(Screen.PREFIX_TV + "/") -> Screen.TV(path.removePrefix(Screen.PREFIX_TV + "/"))
        path.startsWith(Screen.PREFIX_COLLECTIONS_RECOM) -> Screen.CollectionsRecom(path.removePrefix(Screen.PREFIX_COLLECTIONS_RECOM))
        path.startsWith(Screen.PREFIX_COLLECTIONS) -> Screen.Collection(path.removePrefix(Screen.PREFIX_COLLECTIONS))
        path.startsWith(Screen.PREFIX_CHAMPIONSHIP) -> Screen.Championship(path.removePrefix(Screen.PREFIX_CHAMPIONSHIP))
        path.startsWith(Screen.PREFIX_SPORT_GROUP) -> Screen.SportGroup(path.removePrefix(Screen.PREFIX_SPORT_GROUP))
        path.startsWith(Screen.PREFIX_SPORT_EVENT) -> Screen.SportEvent(path.removePrefix(Screen.PREFIX_SPORT_EVENT))
        path.startsWith(Screen.PREFIX_SUBSCRIPTIONS) -> Screen.Subscriptions(path.removePrefix(Screen.PREFIX_SUBSCRIPTIONS))
        path.startsWith(Screen.PREFIX_SHOW) -> Screen.ContentCard(path.removePrefix(Screen.PREFIX_SHOW))
        else -> null
    }
}

/**
 * Receiver form of [getScreenFromTab].
 */
@JvmName("screenOfTab")
fun TabBar.getScreenFromTab(): Screen? = getScreenFromTab(this)
