/*
 * Renders a preview screen that puts ToggleText and Toggle side by side in Default, Disabled and
 * Skeleton states. One remembered boolean drives the four interactive controls, and each of their
 * onChange callbacks writes back to it. The "+ selected" variants show the inverse value, so each
 * pair always shows opposite selections.
 */
package one.premier.preview.v3_1.molecules.toggle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.v3_1.mobile.molecules.toggle.Toggle
import one.premier.ui.v3_1.mobile.molecules.toggle.ToggleProperties
import one.premier.ui.v3_1.mobile.molecules.toggletext.ToggleText
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
fun TogglePreviewContent() {
    // This is the only state shared by both columns. It starts false, so the plain Default
    // controls begin unselected and their mirrored twins begin selected.
    var state by remember { mutableStateOf(false) }
    // The Row measures the first column at half the available width, and the second column's
    // fillMaxWidth then takes what remains.
    Row(
        modifier = Modifier.fillMaxSize().padding(Spacing.x4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(0.5f),
                verticalArrangement = Arrangement.spacedBy(Spacing.x4),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(text = "ToggleText", style = PremierTheme.typography.heading2)
                ToggleText(
                    text = "Default",
                    selected = state,
                    state = ToggleProperties.State.Default,
                    onChange = { state = it },
                )
                // This control shows the inverse of state and negates its callback value, so it
                // stays the mirror of the first control. If it reports true, state becomes false,
                // and this control displays !false = true.
                ToggleText(
                    text = "Default + selected",
                    selected = !state,
                    state = ToggleProperties.State.Default,
                    onChange = { state = !it },
                )
                // The Disabled variants get fixed selected values and no onChange, so they never
                // follow the shared state.
                ToggleText(
                    text = "Disabled",
                    selected = false,
                    state = ToggleProperties.State.Disabled,
                )
                ToggleText(
                    text = "Disabled + selected",
                    selected = true,
                    state = ToggleProperties.State.Disabled,
                )
                // Skeleton passes neither selected nor onChange and relies on the component's
                // defaults.
                ToggleText(
                    text = "Skeleton",
                    state = ToggleProperties.State.Skeleton,
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth().padding(start = Spacing.x4),
                verticalArrangement = Arrangement.spacedBy(Spacing.x4),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = "Toggle", style = PremierTheme.typography.heading2)
                Toggle(
                    state = ToggleProperties.State.Default,
                    selected = state,
                    onChange = { state = it },
                )
                // This Toggle uses the same inversion as the mirrored ToggleText, so it also shows
                // the opposite of the Toggle above it.
                Toggle(
                    state = ToggleProperties.State.Default,
                    selected = !state,
                    onChange = { state = !it },
                )
                Toggle(
                    state = ToggleProperties.State.Disabled,
                    selected = false,
                )
                Toggle(
                    state = ToggleProperties.State.Disabled,
                    selected = true,
                )
                Toggle(
                    state = ToggleProperties.State.Skeleton,
                )
            }
        },
    )
}
