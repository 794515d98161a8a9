/*
 * Compose previews of list cells, each built by calling ListItem with placeholder title and
 * subtitle text and varying its side content and action. CellPreview stacks the variants in a
 * padded, scrollable column. The smaller preview functions put a single variant in a column spaced
 * 10dp apart.
 */
package one.premier.preview.v3.widget.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/**
 * Shows only the check-item cell, so it can be inspected without the other variants.
 */
@Preview
@Composable
fun CellCheckItemPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        CellCheckItem()
    }
}

// Preview of the icon-navigation cell, laid out in a column with 10dp spacing.
@Composable
@Preview
fun CellIconNavPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        CellIconNavSample()
    }
}

@Composable
fun CellNav() {
    // Passes the icon directly as leftIcon, and puts a neutral counter badge showing "2" in the
    // trailing content.
    ListItem(
        title = "Title",
        subtitle = "Subtitle",
        leftIcon = Icons32.allMoviesOutline16,
        rightContent = {
            CounterBadge(
                count = "2",
                color = BadgeColor.Neutral
            )
        },
        action = Action.Navigation
    )
}

@Composable
fun CellIcon() {
    ListItem(
        title = "Title",
        subtitle = "Subtitle",

        )
}

@Composable
fun CellCheckItem() {
    // Here leftIcon takes a composable lambda: a radio button fixed as selected, whose click does
    // nothing.
    ListItem(
        title = "Title",
        subtitle = "Subtitle",
        leftIcon = {
            RadioButton(
                id = 0,
                selected = true,
                onClick = {}
            )
        },
        rightIcon = ImageHolder(R.drawable.vkplay_default_avatar),
        action = Action.Navigation
    )
}

@Composable
private fun CellDefault() {
    ListItem(
        title = "Title",
        subtitle = "Subtitle"
    )
}

@Composable
private fun CellCustom() {
    // Arguments are identical to CellDefault's.
    ListItem(
        title = "Title",
        subtitle = "Subtitle"
    )
}

@Composable
fun CellPreview() {
    // Scroll comes before padding, so the 16dp inset scrolls with the cells.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        CellDefault()

        CellNav()
        CellIcon()
        CellCustom()
        CellCheckItem()
    }
}
