/*
 * Defines the closed set of actions a search store accepts; each is either a shared singleton or a
 * data class carrying one payload. Their payloads line up with SearchState fields: the paged
 * results flow, history, subscription flag, display text, both focus flags, the query and the list
 * scroll position.
 */
package one.premier.features.search.common.presentationlayer.store

import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.PagingData

import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.search.DisplayText

import kotlinx.coroutines.flow.Flow

import one.premier.base.common.IAction
import one.premier.features.search.api.businesslayer.objects.SearchHistory

sealed class SearchAction : IAction {

    // Pager
    data class UpdateSearchResult(val successSearchResultFlow: States<Flow<PagingData<Film>>>?) : SearchAction()

    /**
     * Carries no data, so every dispatch is the same object instance.
     */
    object ShowMoreSearchResults : SearchAction()

    /**
     * Only a Success history result fits here, although SearchState's history field can hold other
     * States and starts as Pending.
     */
    data class UpdateSearchHistory(val searchHistory: Success<List<SearchHistory>>) : SearchAction()

    object ClearSearchHistory : SearchAction()

    data class UpdateUserSubscription(val hasSubscription: Boolean) : SearchAction()

    data class UpdateDisplayText(val displayText: DisplayText) : SearchAction()

    data class FocusOnPreviewFirstSearchResult(val focusOnPreviewSearch: Boolean) : SearchAction()

    data class FocusOnWatchAllFirstSearchResult(val focusOnWatchAllSearch: Boolean) : SearchAction()

    data class Query(val queryValue: TextFieldValue?) : SearchAction()

    /**
     * Both values are plain Ints here, unlike the matching SearchState pair, which is nullable and
     * defaults to null.
     */
    data class UpdateListPosition(val firstVisibleItemIndex: Int, val firstVisibleItemScrollOffset: Int) : SearchAction()
}
