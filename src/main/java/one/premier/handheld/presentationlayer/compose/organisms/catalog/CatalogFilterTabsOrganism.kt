/*
 * Renders the catalog filters as a grid of tappable tiles and hosts a dropdown under the one that
 * is open. Each tile sums up its filter's selected options, leaving out the option whose value is
 * "all". A tile counts as open when its display name matches the caller's selectedFilter, so the
 * caller owns which filter is expanded. Tapping a tile and dismissing its dropdown both report
 * that tile's filter through onFilterExpanded. An option picked in the dropdown goes to
 * onOptionClicked together with the tile's filter.
 */
package one.premier.handheld.presentationlayer.compose.organisms.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.mobile.texts.AtomTextBodyL
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option

@Composable
fun CatalogFilterTabsOrganism(
    modifier: Modifier = androidx.compose.ui.Modifier,
    wideLayout: Boolean,
    filtersWithOptionsList: List<Filter>,
    selectedFilter: Filter?,
    onOptionClicked: (Filter, Option) -> Unit,
    onFilterExpanded: (Filter) -> Unit,
    dropDownMenuContent: @Composable (Filter?, onCategoryClicked: (Option) -> Unit, onDismiss: () -> Unit) -> Unit
) {
    // Wide layouts fit five tiles per row and others fit three.
    val filtersPerRow = if (wideLayout) 5 else 3

    // Lays the filters out in rows of filtersPerRow items
    for (i in 0..(filtersWithOptionsList.size - 1) step filtersPerRow) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Slots past the end of the list are skipped by getOrNull. Weights are shared only
            // among the tiles present, so with 7 filters the last row's single tile takes the full
            // width.
            for (j in 0 until filtersPerRow) {
                filtersWithOptionsList.getOrNull(i + j)?.let { option ->
                    FilterListItem(
                        modifier = androidx.compose.ui.Modifier.weight(1f),
                        option = option,
                        selectedFilter = selectedFilter,
                        onOptionClicked = { onOptionClicked(option, it) },
                        onFilterExpanded = onFilterExpanded,
                        dropDownMenuContent = dropDownMenuContent
                    )
                }
            }
        }
        // Spacing goes only between rows. With 7 filters, the row at i = 6 gets none because 9 < 7
        // is false.
        if (i + filtersPerRow < filtersWithOptionsList.size) {
            AtomSpace(height = 16.dp)
        }
    }
}

@Composable
fun FilterListItem(
    modifier: Modifier,
    option: Filter,
    selectedFilter: Filter?,
    onOptionClicked: (Option) -> Unit,
    onFilterExpanded: (Filter) -> Unit,
    dropDownMenuContent: @Composable (Filter?, onCategoryClicked: (Option) -> Unit, onDismiss: () -> Unit) -> Unit
) {
    // For example, selected options "Drama" and "Comedy" give "Drama, Comedy". The text stays
    // empty when nothing is selected or only "all" is.
    val text = option.options.filter { it.isSelected && it.value != "all" }.joinToString(", ") {
        it.displayName
    }
    // Filters are matched by display name, not by identity, so a rebuilt Filter with the same name
    // still counts as open.
    val isSelected = option.displayName == selectedFilter?.displayName
    // An open tile takes the hover colour first. A closed tile with no real selection uses the
    // active-state colour, and one with a selection uses the secondary background.
    val backGroundColor = when {
        isSelected -> PremierTheme.colors.colorBorderHover
        text.isEmpty() -> PremierTheme.colors.colorStateActive
        else -> PremierTheme.colors.colorBgSecondary
    }

    // The tap only reports the filter, and the caller decides whether to open or close it.
    Box(
        modifier = modifier.clickable(
            onClick = {
                onFilterExpanded.invoke(option)
            }
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .height(48.dp)
                .border(
                    width = 1.dp,
                    color = PremierTheme.colors.colorBorderHover,
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .background(color = backGroundColor)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = androidx.compose.ui.Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With no summary, only the name is shown, in the larger body style. Otherwise the
                // name sits above a one-line caption that is cut off with an ellipsis.
                if (text.isEmpty()) {
                    AtomTextBodyL(
                        text = option.displayName,
                        color = PremierTheme.colors.colorText
                    )
                } else {
                    AtomTextBody(
                        text = option.displayName,
                        color = PremierTheme.colors.colorText
                    )
                    AtomTextBodyCaption(
                        text = text,
                        color = PremierTheme.colors.colorTextTertiary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            // The arrow points up while the tile's dropdown is open and down otherwise.
            val iconRes = if (isSelected) {
                R.drawable.ic_sorting_arrow_up_24
            } else {
                R.drawable.ic_sorting_arrow_down_24
            }

            Image(
                painter = painterResource(id = iconRes),
                contentDescription = ""
            )
        }

        // Material content inside this block that reads the surface colour or the medium shape
        // picks up the tertiary background and the 20dp rounding.
        MaterialTheme(
            colors = MaterialTheme.colors.copy(
                surface = PremierTheme.colors.colorBgTertiary
            ),
            shapes = MaterialTheme.shapes.copy(
                medium = RoundedCornerShape(20.dp)
            )
        ) {
            // The dropdown content is composed only for the open tile, inside the tile's Box.
            if (isSelected) {
                dropDownMenuContent(
                    option,
                    onOptionClicked,
                    {
                        // Dismissing routes through onFilterExpanded with this same filter, just
                        // as a tap on the tile does.
                        onFilterExpanded.invoke(option)
                    }
                )
            }
        }
    }
}
