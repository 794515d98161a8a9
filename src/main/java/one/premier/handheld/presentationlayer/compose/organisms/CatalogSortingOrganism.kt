/*
 * Shows a catalog sorting control: a row with the selected option's name and an arrow, plus a
 * dropdown listing every sorting option as a radio row. CatalogSortingOrganism owns a single
 * expanded flag and passes it to both private helpers, so the arrow direction and menu visibility
 * always agree. Picking an option only forwards it through onClick; which option is checked comes
 * from the Filter passed in, not from local state.
 */
package one.premier.handheld.presentationlayer.compose.organisms

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.mobile.buttons.PremierRadioButton
import one.premier.composeatomic.mobile.texts.AtomTextBodyL
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option

@Composable
fun CatalogSortingOrganism(
    modifier: Modifier = Modifier,
    sortingFilter: Filter?,
    onClick: (Option) -> Unit,
) {
    // Remembered per call site and read by both children; toggling it recomposes the arrow icon
    // and shows or hides the menu together.
    var isExpanded by remember { mutableStateOf(false) }

    // Tapping anywhere on the box flips the flag, so a second tap closes an open menu.
    Box(
        modifier = modifier
            .clickable { isExpanded = !isExpanded },
    ) {
        CatalogSortingOrganismContent(
            filter = sortingFilter,
            isExpanded = isExpanded
        )

        CatalogSortingOrganismDropdown(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = !isExpanded },
            filter = sortingFilter,
            onClick = onClick
        )
    }
}

@Composable
private fun CatalogSortingOrganismContent(
    filter: Filter?,
    isExpanded: Boolean,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_sorting_24),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 16.dp),
        )
        // Uses the first option with isSelected; if filter or options is null, or no option is
        // selected, the label is empty.
        val label = filter?.options?.firstOrNull { it.isSelected }?.displayName ?: ""

        AtomTextBodyL(
            text = label,
            color = PremierTheme.colors.textGrayLight
        )
        Image(
            painter = painterResource(
                if (isExpanded) R.drawable.ic_sorting_arrow_up_24 else R.drawable.ic_sorting_arrow_down_24
            ),
            contentDescription = "",
            modifier = Modifier
                .padding(horizontal = 8.dp)
        )
    }
}

@Composable
private fun CatalogSortingOrganismDropdown(
    filter: Filter?,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onClick: (Option) -> Unit,
) {
    val dropdownMenuBackgroundColor = Color(0xFF222222)
    val shape = RoundedCornerShape(20.dp)
    // Material's DropdownMenu takes its shape from shapes.medium and its background from
    // colors.surface, so overriding just those two gives the menu 20dp rounded corners and a dark
    // background without changing other themed content.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(
            medium = shape
        ),
        colors = MaterialTheme.colors.copy(
            surface = dropdownMenuBackgroundColor
        )
    ) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            offset = DpOffset(x = 0.dp, y = 8.dp),
            modifier = Modifier
                .width(243.dp)
                .padding(vertical = 12.dp, horizontal = 16.dp)
        ) {
            // Choosing an option does not change isExpanded, so the menu stays open until the box
            // is tapped again or dismissed.
            filter?.options?.forEach { filterOption ->
                val interactionSource = MutableInteractionSource()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onClick(filterOption) }
                        )
                        .padding(vertical = 12.dp, horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    PremierRadioButton(
                        isChecked = filterOption.isSelected,
                        onClick = { onClick(filterOption) }
                    )
                    AtomTextBodyL(
                        text = filterOption.displayName,
                        color = PremierTheme.colors.textGrayLight
                    )
                }
            }
        }
    }
}
