/*
 * Holds the search screen state as an immutable data class, so a change means copying it with new
 * field values.
 */
package one.premier.features.search.common.presentationlayer.store

import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.PagingData

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.search.DisplayText

import kotlinx.coroutines.flow.Flow

import one.premier.base.common.IState
import one.premier.features.search.api.businesslayer.objects.SearchHistory

/**
 * The defaults describe a fresh screen: no results flow, history Pending rather than null, an
 * empty query, both focus flags false, no subscription and no saved scroll position.
 */
data class SearchState(
    val searchResultFlow: States<Flow<PagingData<Film>>>? = null,
    val showMoreSearchResults: Boolean = false,
    val searchHistory: States<List<SearchHistory>>? = Pending(),
    val focusOnPreviewSearch: Boolean = false,
    val focusOnWatchAllSearch: Boolean = false,
    val queryValue: TextFieldValue = TextFieldValue(),
    val displayText: DisplayText? = null,
    val hasSubscription: Boolean = false,
    val firstVisibleItemIndex: Int? = null,
    val firstVisibleItemScrollOffset: Int? = null
) : IState
