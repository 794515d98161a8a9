package gpm.tnt_premier.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.objects.AppConfigLoaded
import gpm.tnt_premier.handheld.presentationlayer.fragments.SearchFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.search.SearchHistoryItemResponse
import gpm.tnt_premier.objects.search.SearchHistoryResponse
import one.premier.features.search.api.R as SearchR
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import java.util.Collections

/**
 * The header's search: its icon opens the search screen above the tab, which shows a signed-in
 * user's search history; a finger on the history's clear has the servers clear it, and it goes.
 */
class HeaderSearchTest : StartedProgramTest() {

    @Test
    fun theSearchIconOpensTheSearchScreenWhoseHistoryClears() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        start.serve(HISTORY, ApiResponse<SearchHistoryResponse>().apply {
            val items = listOf(SearchHistoryItemResponse("comedy", "2026-12-01T10:00:00Z"), SearchHistoryItemResponse("matches", "2026-12-02T10:00:00Z"))
            result = SearchHistoryResponse(items = items, count = 2, limit = 6, offset = 0)
        })
        val methods = Collections.synchronizedList(mutableListOf<String>())
        start.toMainScreen()
        start.answerFirst { request -> null.also { if (request.requestUrl?.encodedPath == HISTORY) methods += request.method } }
        // Test host: the program asks for its app config as it starts, before this test's servers are
        // up, and keeps that failure until a screen asks again; on a device its servers are there. The
        // search screen reads the config that the program holds.
        awaitOnMainLooper { KoinJavaComponent.get<AccountManager>(AccountManager::class.java).appConfig().value as? AppConfigLoaded }
        ProgramStart.touchDrawn(awaitOnMainLooper { start.header().requireView().findViewById<View>(R.id.search)?.takeIf { it.isShown && it.width > 0 } })
        val search = start.screen(SearchFragment::class.java).requireView()
        assertTrue(start.gallery.isHidden)

        // The history: its header and the two queries, drawn as rows.
        val history = search.findViewById<RecyclerView>(R.id.searchHistoryRecyclerView)
        awaitOnMainLooper { history.takeIf { it.isShown && withText(it, "comedy") != null && withText(it, "matches") != null } }
        ProgramStart.touchDrawn(history.findViewById(SearchR.id.search_history_item_clear))
        awaitOnMainLooper { history.takeIf { withText(it, "comedy") == null && withText(it, "matches") == null } }
        assertTrue(methods.toString(), "DELETE" in methods)
    }

    private companion object {
        const val HISTORY = "/catalog/v1/search/history"
    }
}
