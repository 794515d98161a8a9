package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.CatalagCount
import gpm.tnt_premier.objects.CatalagCountResponse
import gpm.tnt_premier.objects.ContentTypeResources
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.TabsItem
import gpm.tnt_premier.objects.catalog.FilterComplexItem
import gpm.tnt_premier.objects.catalog.FiltersResponse
import gpm.tnt_premier.objects.catalog.FiltersResult
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.ObjectResultsItemCardgroup
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import gpm.tnt_premier.uikit.R as UikitR
import org.junit.Assert.assertTrue
import org.junit.Test

/** The catalog tab: its category cards (with the count of new films) above the catalog page's showcases. */
class CatalogTabTest : StartedProgramTest() {

    @Test
    fun theCatalogTabShowsItsCategoriesAndShowcases() {
        // One category, the films, with three new ones.
        start.serve("/catalog/v2/filters", ApiResponse<FiltersResponse>().apply {
            result = FiltersResponse(FiltersResult(complexFilters = listOf(FilterComplexItem(name = "Films", nameEn = "films", query = "type=movie"))))
        })
        start.serve("/catalog/v1/new/tv/counts", ApiResponse<CatalagCountResponse>().apply {
            result = CatalagCountResponse().apply { result = listOf(CatalagCount(types = "movie", count = "3")) }
        })
        // The catalog page's feed: one card group.
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(2, "/all", false, false, PageObject.AdditionalParameters(5, listOf("5:catalog"), null), null))
        })
        start.serveShowcase(5, "New films", 7, 1, "A film")
        start.toMainScreen()
        val catalog = start.tapTab("Catalog")
        val badge = catalog.resources.getQuantityString(UikitR.plurals.category_badge_film_and_serials, 3, 3)
        awaitOnMainLooper { texts(catalog.requireView()).takeIf { badge in it && "A film" in it } }
        wordsDrawn(start.main.window.decorView)
    }
}

/** A feed's card group section, as the servers describe it. */
internal fun cardgroup(name: String, url: String) =
    ResourcesItem(contentType = ContentTypeResources(model = ContentTypeResources.CARDGROUP), id = name, objectId = name, name = name, url = url)

/**
 * The feed [feed] with one card group section [title] (the card group [group]), whose one item is [id], named [name];
 * with [notifications], the item offers content notifications (its card shows the dots).
 */
internal fun ProgramStart.serveShowcase(feed: Int, title: String, group: Int, id: Int, name: String, notifications: Boolean = false) {
    serve("/uma-api/feeds/$feed", ApiResponse<Feeds>().apply {
        result = Feeds(tabs = listOf(TabsItem(resources = listOf(cardgroup(title, "/uma-api/feeds/cardgroup/$group")))))
    })
    serve("/uma-api/feeds/cardgroup/$group", ApiResponse<Cardgroup>().apply {
        result = Cardgroup(results = listOf(ResultsItemCardgroup(id = "$id", objectId = id, objectApi = ObjectResultsItemCardgroup(id = "$id", name = name)).apply { isContentNotificationsAvailable = notifications }))
    })
}

/**
 * The catalog tab's category cards where the counts also list one with no types: it counts for
 * no category, so the films card shows the films' own count.
 */
class CatalogTabCountWithoutTypesTest : StartedProgramTest() {

    @Test
    fun aCountWithoutTypesCountsForNoCategory() {
        start.serve("/catalog/v2/filters", ApiResponse<FiltersResponse>().apply {
            result = FiltersResponse(FiltersResult(complexFilters = listOf(FilterComplexItem(name = "Films", nameEn = "films", query = "type=movie"))))
        })
        start.serve("/catalog/v1/new/tv/counts", ApiResponse<CatalagCountResponse>().apply {
            result = CatalagCountResponse().apply { result = listOf(CatalagCount(count = "10"), CatalagCount(types = "movie", count = "3")) }
        })
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(2, "/all", false, false, PageObject.AdditionalParameters(5, listOf("5:catalog"), null), null))
        })
        start.serveShowcase(5, "New films", 7, 1, "A film")
        start.toMainScreen()
        val catalog = start.tapTab("Catalog")
        val badge = { n: Int -> catalog.resources.getQuantityString(UikitR.plurals.category_badge_film_and_serials, n, n) }
        val drawn = awaitOnMainLooper { texts(catalog.requireView()).takeIf { badge(3) in it || badge(10) in it } }
        assertTrue("$drawn", badge(3) in drawn && badge(10) !in drawn)
    }
}
