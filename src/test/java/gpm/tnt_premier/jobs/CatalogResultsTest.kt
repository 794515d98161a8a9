package gpm.tnt_premier.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.view.children
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.tap
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.CatalagCount
import gpm.tnt_premier.objects.CatalagCountResponse
import gpm.tnt_premier.objects.FilmEntityResponse
import gpm.tnt_premier.objects.FilmGenre
import gpm.tnt_premier.objects.catalog.FilterComplexItem
import gpm.tnt_premier.objects.catalog.FilterItem
import gpm.tnt_premier.objects.catalog.FiltersResponse
import gpm.tnt_premier.objects.catalog.FiltersResult
import gpm.tnt_premier.objects.catalog.Values
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import gpm.tnt_premier.uikit.R as UikitR
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import one.premier.handheld.presentationlayer.activities.channel.ContentDetailsActivity
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogResultsFragmentCompose
import org.junit.Test

/**
 * The catalog's results: a category of the catalog tab lists its films, a sort and a filter ask for
 * them again, scrolling asks for the next page, a film opens its card, and the card's genre opens
 * the results of that genre.
 */
class CatalogResultsTest : StartedProgramTest() {

    @Test
    fun aCategoryListsItsFilmsAndAContentCardsGenreItsOwn() {
        start.serve("/catalog/v2/filters", ApiResponse<FiltersResponse>().apply {
            result = FiltersResponse(FiltersResult(
                complexFilters = listOf(FilterComplexItem(name = "Films", nameEn = "films", query = "types=movie")),
                selectFilters = listOf(FilterItem(name = "Genres", nameEn = "genres", values = listOf(Values(name = "Drama", value = "drama")))),
                orderBy = listOf(FilterItem(name = "Popular", query = "sort=popular", isDefault = true), FilterItem(name = "Newest", query = "sort=new")),
            ))
        })
        start.serve("/catalog/v1/new/tv/counts", ApiResponse<CatalagCountResponse>().apply {
            result = CatalagCountResponse().apply { result = listOf(CatalagCount(types = "movie", count = "3")) }
        })
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(2, "/all", false, false, PageObject.AdditionalParameters(5, null, null), null))
        })
        start.serveFilms(List(24) { "Film $it" }, more = true)
        start.toMainScreen()
        val catalog = start.tapTab("Catalog")
        val badge = catalog.resources.getQuantityString(UikitR.plurals.category_badge_film_and_serials, 3, 3)
        awaitOnMainLooper { texts(catalog.requireView()).takeIf { badge in it } }
        wordsDrawn(start.main.window.decorView)
        tap(catalog.requireView(), badge)

        // The category's films; scrolling to the end asks for the next page (page 4: 36 films came first).
        val results = start.screen(CatalogResultsFragmentCompose::class.java).requireView()
        awaitOnMainLooper { texts(results).takeIf { "Film 0" in it } }
        wordsDrawn(start.main.window.decorView)
        // With the catalog's own picture type.
        start.awaitFilmsAsked { it.queryParameter("types") == "movie" && it.queryParameter("picture_type") == "card_group" }
        start.serveFilms(listOf("Film 24"))
        scrollTo(results, 23)
        start.awaitFilmsAsked { it.queryParameter("page") == "4" }

        // Another sort, then a filter: each asks again and lists the answer.
        start.serveFilms(listOf("A new film"))
        tap(results, "Popular")
        tapInWindows("Newest")
        awaitOnMainLooper { texts(results).takeIf { "A new film" in it } }
        start.awaitFilmsAsked { it.queryParameter("sort") == "new" }
        start.serveFilms(listOf("A drama"))
        tap(results, "Genres")
        tapInWindows("Drama")
        awaitOnMainLooper { texts(results).takeIf { "A drama" in it } }
        wordsDrawn(start.main.window.decorView)
        start.awaitFilmsAsked { it.queryParameter("genres") == "drama" && it.queryParameter("sort") == "new" }

        // The film opens its card; the card's genre opens the results of the film's type and genre.
        start.serve("/catalog/v1/show/1/metainfo", ApiResponse<FilmEntityResponse>().apply {
            result = FilmEntityResponse(filmWithOneEpisode().copy(name = "A drama", genres = listOf(FilmGenre(name = "Drama", transliteratedName = "drama"))))
        })
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(1, "/", false, false, PageObject.AdditionalParameters(null, null, null), null))
        })
        tap(results, "A drama")
        val cardScreen = start.follow(start.main, ContentDetailsActivity::class.java)
        val card = awaitOnMainLooper { cardScreen.supportFragmentManager.fragments.filterIsInstance<ContentDetailsFragment>().singleOrNull()?.view }
        val genre = awaitOnMainLooper { card.findViewById<ViewGroup>(R.id.filters)?.children?.firstOrNull { (it as? TextView)?.text?.toString() == "Drama" } }
        wordsDrawn(cardScreen.window.decorView)
        start.serveFilms(listOf("Another drama"))
        genre.performClick()
        val genreResults = awaitOnMainLooper {
            cardScreen.supportFragmentManager.fragments.filterIsInstance<CatalogResultsFragmentCompose>().singleOrNull()?.takeIf { it.isResumed }?.view
        }
        awaitOnMainLooper { texts(genreResults).takeIf { "Another drama" in it } }
        wordsDrawn(cardScreen.window.decorView)
        start.awaitFilmsAsked { it.queryParameter("genres") == "drama" && it.queryParameter("types") == "movie" && it.queryParameter("sort") == null }
    }
}

/** The catalog's films, as the servers answer any page of them; with [more], they have a next page. */
private fun ProgramStart.serveFilms(names: List<String>, more: Boolean = false) =
    serve("/catalog/v1.1/tv", mapOf("result" to mapOf("has_next" to more, "result" to mapOf("items" to names.mapIndexed { index, name ->
        mapOf("id" to "${index + 1}", "objectId" to index + 1, "name" to name, "genres" to emptyList<Any>())
    }))))

/** Waits until the program has asked for the catalog's films with a query that [matches]. */
private fun ProgramStart.awaitFilmsAsked(matches: (HttpUrl) -> Boolean) = awaitOnMainLooper {
    generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.mapNotNull { it.requestUrl }
        .firstOrNull { it.encodedPath == "/catalog/v1.1/tv" && matches(it) }
}

/** Scrolls the list of the Compose screen under [root] to its row [index]. */
private fun scrollTo(root: View, index: Int) {
    fun View.composeRoots(): List<ViewRootForTest> =
        if (this is ViewRootForTest) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.composeRoots() }?.toList().orEmpty()
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    val list = root.composeRoots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }.first { SemanticsActions.ScrollToIndex in it.config }
    list.config[SemanticsActions.ScrollToIndex].action?.invoke(index)
}

/** Taps [label] in whichever of the program's windows shows it (a menu, a sheet). */
private fun tapInWindows(label: String) = awaitOnMainLooper {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
    views.filterIsInstance<View>().firstNotNullOfOrNull { runCatching { tap(it, label) }.getOrNull() }
}
