/*
 * Immutable snapshot of the catalog filters screen. Every property is a val with a default, so
 * CatalogFiltersState() is a valid starting state and changes produce new instances through copy.
 */
package one.premier.features.catalog.presentationlayer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import one.premier.base.common.IState
import one.premier.features.catalog.businesslayer.CatalogQuery
import one.premier.features.catalog.businesslayer.RemoteFilterSource
import one.premier.features.catalog.businesslayer.query.Filter

@Parcelize
data class CatalogFiltersState(
    val expandedFilter: Filter? = null,
    val visible: Boolean = true,
    val title: String? = null,
    val subtitle: String? = null,
    val category: String? = null,
    val canReset: Boolean = false,
    val canShowShowcases: Boolean = true,
    val focusOnResult: Boolean = false,
    val hasPendingFilters: Boolean = false,
    val query: CatalogQuery = CatalogQuery.EMPTY,
    val previousQuery: CatalogQuery? = null,
    val filtersData: RemoteFilterSource.FiltersData = RemoteFilterSource.FiltersData(),
    val categoryFilter: RemoteFilterSource.Categories? = null,
    val initialQuery: CatalogQuery? = null,
    val cardgroup: String? = null,
    val sortingTitle: String = "",
) : IState, Parcelable
