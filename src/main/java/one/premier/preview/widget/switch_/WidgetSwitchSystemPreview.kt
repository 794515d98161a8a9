/*
 * Shows the switch in five state and type combinations, each under an h1 heading, in a column
 * spaced 10 dp apart. Only the first switch is interactive: it reads its type from a remembered
 * boolean and writes the reported checked value back, so toggling it recomposes with the type
 * switchType derives from the new value. The other four pass fixed state and type values and no
 * change callback.
 */
package one.premier.preview.widget.switch_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.Text
import one.premier.ui_lib.widgets.switch_.Switch
import one.premier.ui_lib.widgets.switch_.SwitchProperties
import one.premier.ui_lib.widgets.switch_.switchType

@Composable
internal fun WidgetSwitchSystemPreview() {
    // Holding the flag in remember keeps it across recompositions; a plain mutableStateOf here
    // would be recreated as false on every recomposition, so the toggle would never stick.
    val active = remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(
            text = "Active / Default",
            style = PremierTheme.typography.h1,
        )
        // The callback stores whatever value the switch reports, and the next composition maps it
        // through switchType to a Type, closing the loop.
        Switch(
            state = SwitchProperties.State.Active,
            type = switchType(active.value),
            onCheckedChange = {
                active.value = it
            },
        )
        Text(
            text = "Disabled default",
            style = PremierTheme.typography.h1,
        )
        Switch(
            state = SwitchProperties.State.Disabled,
            type = SwitchProperties.Type.Empty,
        )
        Text(
            text = "Loading",
            style = PremierTheme.typography.h1,
        )
        Switch(
            state = SwitchProperties.State.Loading,
            type = SwitchProperties.Type.Filled,
        )
        Text(
            text = "Disabled active",
            style = PremierTheme.typography.h1,
        )
        // Disabled appears twice, with Empty above and Filled here, so both types are shown in the
        // disabled state.
        Switch(
            state = SwitchProperties.State.Disabled,
            type = SwitchProperties.Type.Filled,
        )
        Text(
            text = "Skeleton",
            style = PremierTheme.typography.h1,
        )
        Switch(
            state = SwitchProperties.State.Skeleton,
            type = SwitchProperties.Type.Empty,
        )
    }
}
