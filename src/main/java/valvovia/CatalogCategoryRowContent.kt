/*
 * Lays out a horizontal row of category cards, one for each filter–option pair, in one of two card
 * sizes chosen by mode. For each pair, findCount looks up a numeric count in the optional
 * categories data, and the card receives it as its count text. Each card's click handler is built
 * from onClick and the pair and then remembered, so it is rebuilt only when one of those two
 * changes.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.text.toIntOrNull
import one.premier.features.catalog.businesslayer.RemoteFilterSource
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option
import one.premier.handheld.presentationlayer.compose.molecules.catalog.CategoryMolecule

/**
 * Renders a row of category cards.
 * Uses two layouts depending on the mode:
 *   mode==0: 304x184 dp cards
 *   other modes: full-width row of 136x136 dp cards, each filling its slot
 */
@Composable
internal fun CatalogCategoryRowContent(
    mode: Int,
    spacing: Dp,
    pairs: List<Pair<Filter, Option>>,
    categories: RemoteFilterSource.Categories?,
    onClick: (Filter, Option) -> Unit,
) {
    // Only mode 0 takes this branch. Every other value, negatives included, uses the full-width
    // layout below.
    if (mode == 0) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top,
        ) {
            for (pair in pairs) {
                val filter = pair.component1()
                val count = findCount(categories, pair)
                // The remembered handler receives 0 here and 1 in the other branch. It is keyed on
                // onClick and pair, so recomposition reuses it until either one changes.
                CategoryMolecule(
                    width = 304.dp,
                    height = 184.dp,
                    filter = filter,
                    countText = count,
                    isVertical = true,
                    onClick = remember(onClick, pair) { CategoryClickHandler(onClick, pair, 0) },
                )
            }
        }
    } else {
        // Unlike the mode 0 row, this row fills the available width, and each card gets a
        // fillMaxSize modifier along with its 136 dp size.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top,
        ) {
            for (pair in pairs) {
                val filter = pair.component1()
                val count = findCount(categories, pair)
                CategoryMolecule(
                    width = 136.dp,
                    height = 136.dp,
                    filter = filter,
                    countText = count,
                    isVertical = false,
                    modifier = Modifier.fillMaxSize(),
                    onClick = remember(onClick, pair) { CategoryClickHandler(onClick, pair, 1) },
                )
            }
        }
    }
}

/**
 * Matches a catalog category count to the filter pair using the option value.
 * Returns the count as Int, or null if not found / invalid.
 */
private fun findCount(
    categories: RemoteFilterSource.Categories?,
    pair: Pair<Filter, Option>,
): Int? {
    // A null categories object or a null catalogCount list ends the lookup with null, so that card
    // gets no count.
    val list = categories?.catalogCount ?: return null
    val filterValue = pair.second.value
    // The first matching item wins when several match. Items whose types is null never match.
    val matched = list.firstOrNull { item ->
        val types = item.types ?: return@firstOrNull false
        filterValue.contains(types)
    } ?: return null
    // A missing or non-numeric count gives null. For example, "12" becomes 12, while "12a" becomes
    // null.
    return matched.count?.toIntOrNull()
}
