/*
 * Models each navigable destination as a case of a sealed, Serializable hierarchy, where every
 * concrete case exposes a path string built from the companion's constants. Fixed destinations are
 * data objects with a constant path. Parameterized ones are data classes that join their argument
 * to a prefix, so equal arguments give equal screens and equal paths. Championship and SportGroup
 * go through the nested SportScreen base, which carries the url they override.
 */
package one.premier.features.pages

import java.io.Serializable

sealed class Screen : Serializable {
    abstract val path: String

    data object Profile: Screen() {
        override val path: String = PATH_PROFILE
    }
    
    data object Search : Screen() {
        override val path = PATH_SEARCH
    }

    data object Catalog : Screen() {
        override val path = PATH_ALL
    }

    data object CatalogShows : Screen() {
        override val path = PATH_SHOWS
    }

    data object CatalogSeries : Screen() {
        override val path = PATH_SERIES
    }

    data object CatalogMovies : Screen() {
        override val path = PATH_MOVIES
    }

    data object Sport : Screen() {
        override val path = PATH_SPORT
    }

    data object Kids : Screen() {
        override val path = PATH_KIDS
    }

    data object Downloads : Screen() {
        override val path = PATH_DOWNLOADS
    }

    data object Main : Screen() {
        override val path = PATH_ROOT
    }

    data class TV(
        val slug: String? = null,
    ) : Screen() {
        /**
         * With no slug the path is just "/tv"; a slug "news" gives "/tv/news", because PREFIX_TV
         * has no trailing slash and the slash is added here.
         */
        override val path = PREFIX_TV + (slug?.let { "/$slug" } ?: "")
    }

    /**
     * No prefix is added here, so the caller supplies the complete path.
     */
    data class Feed(
        override val path: String
    ) : Screen()

    data class Collection(
        val slug: String,
    ) : Screen() {
        /**
         * PREFIX_COLLECTIONS ends in a slash, so slug "top" gives "/collections/top".
         */
        override val path = PREFIX_COLLECTIONS + slug
    }

    data class CollectionsRecom(
        val id: String
    ) : Screen() {
        /**
         * An id "5" gives "/collections/recom/5", which also starts with PREFIX_COLLECTIONS, so a
         * check on that shorter prefix alone would match these paths too.
         */
        override val path: String = PREFIX_COLLECTIONS_RECOM + id
    }

    data class Championship(
        override val url: String
    ) : SportScreen(url) {
        override val path: String = PREFIX_CHAMPIONSHIP + url
    }

    data class SportGroup(
        override val url: String
    ) : SportScreen(url) {
        override val path: String = PREFIX_SPORT_GROUP + url
    }

    data class SportEvent(
        val url: String
    ) : Screen() {
        /**
         * Unlike Championship and SportGroup, this case is not a SportScreen; its url is a plain
         * property of its own.
         */
        override val path: String = PREFIX_SPORT_EVENT + url
    }

    /**
     * Declares url as open so the subclasses can override it with their own data-class property,
     * which keeps url in their equals and copy.
     */
    sealed class SportScreen(open val url: String) : Screen()

    data object Free : Screen() {
        override val path = PATH_FREE
    }

    data object Prems : Screen() {
        override val path = PATH_PREMS
    }

    data object Collections : Screen() {
        override val path = PATH_COLLECTIONS_ALL
        /**
         * A value this object carries beyond its path; no other case has it.
         */
        val cardInfoSlug = CARDINFO_SLUG_COLLECTIONS_ALL
    }

    data class Subscriptions(val tabPath: String) : Screen() {
        override val path = PREFIX_SUBSCRIPTIONS + tabPath
    }

    data class ContentCard(
        val contentPath: String
    ) : Screen() {
        override val path: String = PREFIX_SHOW + contentPath
    }

    /**
     * The PATH_ values are complete paths, and the PREFIX_ values get an argument appended. Of the
     * prefixes, only PREFIX_TV lacks a trailing slash.
     */
    companion object {
        const val PATH_PROFILE = "/profile"
        const val PATH_SEARCH = "/search"
        const val PATH_ALL = "/all"
        const val PATH_SHOWS = "/shows"
        const val PATH_SERIES = "/series"
        const val PATH_MOVIES = "/movies"
        const val PATH_SPORT = "/sport"
        const val PATH_KIDS = "/kids"
        const val PATH_DOWNLOADS = "/downloads"
        const val PATH_FREE = "/free"
        const val PATH_PREMS = "/prems"
        const val PATH_COLLECTIONS_ALL = "/collections-all"
        const val PATH_ROOT = "/"
        const val PREFIX_TV = "/tv"
        const val PREFIX_COLLECTIONS = "/collections/"
        const val PREFIX_COLLECTIONS_RECOM = "/collections/recom/"
        const val PREFIX_SHOW = "/show/"
        const val PREFIX_SPORT_GROUP = "/sport/group/"
        const val PREFIX_SPORT_EVENT = "/sport/event/"
        const val PREFIX_SUBSCRIPTIONS = "/subscriptions/"

        const val CARDINFO_SLUG_COLLECTIONS_ALL = "collections_all"
        const val PREFIX_CHAMPIONSHIP = "/sport/championship/"
    }
}
