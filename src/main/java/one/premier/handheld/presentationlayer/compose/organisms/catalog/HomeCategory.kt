package one.premier.handheld.presentationlayer.compose.organisms.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.features.catalog.businesslayer.RemoteFilterSource
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option
import one.premier.handheld.presentationlayer.compose.molecules.catalog.CategoryMolecule

/**
 * The catalog home's category cards, [columns] a row: one card for every option of every category
 * filter, in filter order and then option order, each with its count from the catalog counts.
 */
@Composable
internal fun HomeCategory(
    categoryFilter: RemoteFilterSource.Categories?,
    columns: Int,
    onCategoryClicked: (Filter, Option) -> Unit,
) {
    val pairs = remember(categoryFilter) {
        categoryFilter?.filters.orEmpty().flatMap { filter -> filter.options.map { option -> filter to option } }
    }
    val spacing = 12.dp
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        val cardWidth = (maxWidth - spacing * (columns - 1)) / columns
        Column(verticalArrangement = Arrangement.spacedBy(spacing)) {
            pairs.chunked(columns).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                    row.forEach { (filter, option) ->
                        CategoryMolecule(
                            width = cardWidth,
                            // A phone's cards are 184 dp tall; a tablet's take their height from their width.
                            height = if (columns > 1) null else 184.dp,
                            filter = filter,
                            count = findCount(categoryFilter, option),
                            isTablet = columns > 1,
                            onClick = { onCategoryClicked(filter, option) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * The count of the first catalog count whose types the option's value contains; null when there
 * is none or it is not a number.
 */
private fun findCount(categories: RemoteFilterSource.Categories?, option: Option): Int? {
    val list = categories?.catalogCount ?: return null
    val matched = list.firstOrNull { item ->
        option.value.contains(item.types ?: return@firstOrNull false)
    } ?: return null
    return matched.count?.toIntOrNull()
}
