/*
 * Adds one grid item to a lazy grid that shows the options of a category filter, laid out
 * differently on tablets and phones. On tablets the options sit in a horizontally scrolling tab
 * row with no title. On phones a title comes first, then a fixed-height row whose options share
 * the width equally. Tapping an option passes both the filter and that option to the callback. A
 * null filter, or a filter without options, gives an empty row and, on phones, an empty title.
 */
package one.premier.handheld.presentationlayer.compose.organisms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.ScrollableTabRow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextTitle
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.FilterOptionItem
import one.premier.handheld.presentationlayer.compose.molecules.CategoryMolecule

fun LazyGridScope.CatalogHomeCategoryOrganism(
    categoryFilter: Filter?,
    isTablet: Boolean,
    onCategoryClicked: (Filter, FilterOptionItem.Option) -> Unit,
) {
    // The item spans 2 cells on tablets and 1 on phones, so it fills a whole grid row only when
    // the grid has that many columns.
    val columnCount = if (isTablet) 2 else 1
    // The same inset is used for the title padding, the phone row padding and the tablet tab row
    // edge padding, so all of them line up.
    val horizontalPadding = if (isTablet) 54.dp else 16.dp
    item(
        span = { GridItemSpan(columnCount) }
    ) {
        Column {
            AtomSpace(height = if (isTablet) 12.dp else 4.dp)
            if (isTablet.not()) {
                AtomTextTitle(
                    text = categoryFilter?.displayName ?: "",
                    modifier = Modifier.padding(
                        vertical = 8.dp,
                        horizontal = horizontalPadding,
                    ),
                )
            }
            val tabsArrangementSpacedBy = if (isTablet) 16.dp else 12.dp
            if (isTablet) {
                // Scrolling lets any number of options fit, and edgePadding insets the first and
                // last option by 54 dp.
                ScrollableTabRow(
                    selectedTabIndex = -1,
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = Color.Transparent,
                    edgePadding = horizontalPadding,
                    // nothing is selected, so no indicator is drawn
                    indicator = {},
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(tabsArrangementSpacedBy)
                    ) {
                        // The loop runs only when categoryFilter is non-null, so the callback
                        // always receives a non-null filter.
                        categoryFilter?.options?.forEach { option ->
                            CategoryMolecule(
                                modifier = Modifier
                                    .clickable { onCategoryClicked(categoryFilter, option) },
                                category = option,
                                isSelected = true,
                            )
                        }
                    }
                }
            } else {
                // Width is shared through weight(1f). For example, 3 options on a 360 dp screen
                // leave 360 − 32 padding − 24 spacing = 304 dp, about 101 dp each.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(84.dp)
                        .padding(horizontal = horizontalPadding),
                    horizontalArrangement = Arrangement.spacedBy(tabsArrangementSpacedBy),
                ) {
                    // Unlike the tablet row, options here are passed with isSelected = false.
                    categoryFilter?.options?.forEach { option ->
                        CategoryMolecule(
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(1f)
                                .clickable { onCategoryClicked(categoryFilter, option) },
                            category = option,
                            isSelected = false,
                        )
                    }
                }
            }
        }
    }
}
