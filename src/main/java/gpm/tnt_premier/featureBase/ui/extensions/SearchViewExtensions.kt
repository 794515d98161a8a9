package gpm.tnt_premier.featureBase.ui.extensions

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Every query change and every submit of this SearchView as a [SearchViewQueryTextEvent]; a submit
 * is marked with isSubmitted. The query listener is set while the flow is collected and removed
 * when the collection ends.
 */
fun SearchView.queryTextEvents(): Flow<SearchViewQueryTextEvent> = callbackFlow {
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            trySend(SearchViewQueryTextEvent(this@queryTextEvents, query.orEmpty(), isSubmitted = true))
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            trySend(SearchViewQueryTextEvent(this@queryTextEvents, newText.orEmpty(), isSubmitted = false))
            return true
        }
    })
    awaitClose { setOnQueryTextListener(null) }
}
