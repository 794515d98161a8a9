/*
 * Bundles a SearchView, its current query text, and whether the query was submitted.
 */
package gpm.tnt_premier.featureBase.ui.extensions

import androidx.appcompat.widget.SearchView

data class SearchViewQueryTextEvent(
    val view: SearchView,
    val query: CharSequence,
    val isSubmitted: Boolean
)
