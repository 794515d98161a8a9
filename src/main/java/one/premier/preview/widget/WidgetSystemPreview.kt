/*
 * Renders a vertical menu of buttons, one per widget category, and each button passes a fixed
 * Route to the caller's onNavigate callback. The composable keeps no state and does not navigate
 * itself, so the caller decides what each route shows.
 */
package one.premier.preview.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import one.premier.preview.Route
import one.premier.ui_lib.widgets.button.Button

@Composable
fun WidgetSystemPreview(onNavigate: (route: Route) -> Unit) {
    // Arrangement.spacedBy puts 16dp only between neighbouring buttons, with no gap before the
    // first or after the last, so nine buttons get eight gaps.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Each onClick lambda captures one Route constant, so a tap always reports the same
        // destination whatever state the caller holds.
        Button(
            text = "Text",
            onClick = { onNavigate(Route.TextsRoot) }
        )

        Button(
            text = "Button",
            onClick = { onNavigate(Route.ButtonsRoot) }
        )

        Button(
            text = "CheckBox",
            onClick = { onNavigate(Route.CheckBoxPreview) }
        )

        Button(
            text = "CheckBoxList",
            onClick = { onNavigate(Route.CheckBoxListPreview) }
        )

        Button(
            text = "Switch",
            onClick = { onNavigate(Route.SwitchPreview) }
        )

        Button(
            text = "Pagination",
            onClick = { onNavigate(Route.PaginationPreview) }
        )

        Button(
            text = "RadioButton",
            onClick = { onNavigate(Route.RadioButtonPreview) }
        )

        Button(
            text = "RadioButtonList",
            onClick = { onNavigate(Route.RadioButtonListPreview) }
        )

        Button(
            text = "TabItem",
            onClick = { onNavigate(Route.TabItemPreview) }
        )
    }
}
