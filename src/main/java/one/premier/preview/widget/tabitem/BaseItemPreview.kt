/*
 * Shows one preview column for a given tab item type: a heading with the name, then four captioned
 * TabItem samples. Only the first sample is interactive; its state comes from a remembered boolean
 * that each click flips. The other three samples are fixed at Active, Focus or Skeleton.
 */
package one.premier.preview.widget.tabitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp

import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.Text
import one.premier.ui_lib.widgets.tabitem.TabItem
import one.premier.ui_lib.widgets.tabitem.TabItemProperties
import one.premier.ui_lib.widgets.tabitem.tabItemState

/**
 * The type argument is passed unchanged to every TabItem, so each call previews a single type.
 */
@Composable
fun BaseItemPreview(
    name: String,
    type: TabItemProperties.Type
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Remember keeps the flag across recompositions, so a click's change is not reset. It
        // starts as false.
        var isActive by remember { mutableStateOf(false) }
        val titleStyle = PremierTheme.typography.title

        Text(text = name, style = PremierTheme.typography.titleM)

        Text(text = "Active/Focus", style = titleStyle)
        // Toggles between active and focused state on click
        TabItem(
            text = "Clickable",
            type = type,
            state = tabItemState(isActive),
            onClick = { isActive = !isActive }
        )

        Text(text = "Disabled active", style = titleStyle)
        // The state is fixed and the click handler is empty, so this sample shows only the
        // disabled look.
        TabItem(
            text = "TabItem",
            type = type,
            state = TabItemProperties.State.Active,
            isEnabled = false,
            onClick = {}
        )

        Text(text = "Disabled focus", style = titleStyle)
        TabItem(
            text = "TabItem",
            type = type,
            state = TabItemProperties.State.Focus,
            isEnabled = false,
            onClick = {}
        )

        Text(text = "Skeleton", style = titleStyle)
        // Unlike the two samples above, isEnabled is left at its default.
        TabItem(
            text = "TabItem",
            type = type,
            state = TabItemProperties.State.Skeleton,
            onClick = {}
        )
    }
}
