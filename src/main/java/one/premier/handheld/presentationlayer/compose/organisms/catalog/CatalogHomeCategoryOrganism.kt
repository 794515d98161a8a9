/*
 * Adds one grid item that shows HomeCategory for the remote category filter. On tablets the item
 * spans two grid columns and lays out categories in two columns, otherwise one of each.
 */
package one.premier.handheld.presentationlayer.compose.organisms.catalog

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import one.premier.features.catalog.businesslayer.RemoteFilterSource
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option

internal fun LazyGridScope.catalogHomeCategoryOrganism(
    categoryFilter: RemoteFilterSource.Categories?,
    isTablet: Boolean,
    profileId: String?,
    onCategoryClicked: (Filter, Option) -> Unit
) {
    val spanSize = if (isTablet) {
        2
    } else {
        1
    }
    // The item key is the profile id, and a fixed string is used when it is null.
    item(
        span = { GridItemSpan(spanSize) },
        key = profileId ?: "CATALOG_CATEGORY_KEY"
    ) {
        HomeCategory(
            categoryFilter = categoryFilter,
            columns = if (isTablet) 2 else 1,
            onCategoryClicked = onCategoryClicked
        )
    }
}
