/*
 * Previews the radio component by stacking five radios, each with a text label, in a padded column
 * on the theme background. One remembered Boolean drives every row, with some rows showing it and
 * others its negation, so each run of the handler flips which rows look selected.
 */
package one.premier.ui.v3_1.mobile.molecules.radio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.text.Text
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
fun RadioStatePreview(modifier: Modifier = Modifier) {
    // Starts false, so at first only the rows given !selected (second and fourth) render as
    // selected. The handler ignores the Boolean it receives and simply negates this value.
    var selected by remember { mutableStateOf(false) }
    // One shared handler for every radio in the preview
    val onChange: (Boolean) -> Unit = { selected = !selected }

    // The caller's modifier goes only on this Box, so the background fills behind the whole
    // column.
    Box(
        modifier.background(PremierTheme.colorScheme.bg)
    ) {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            RadioBox(
                selected,
                RadioProperties.State.Default,
                onChange
            )

            // Receives the negation, so this row always shows the opposite of the first row.
            RadioBox(
                !selected,
                RadioProperties.State.Default,
                onChange
            )

            RadioBox(
                selected,
                RadioProperties.State.Disabled,
                onChange
            )

            RadioBox(
                !selected,
                RadioProperties.State.Disabled,
                onChange
            )

            // Skeleton gets only the plain value, with no negated counterpart row.
            RadioBox(
                selected,
                RadioProperties.State.Skeleton,
                onChange
            )
        }
    }
}

// A radio followed by a label naming its state
@Composable
private fun RadioBox(
    selected: Boolean,
    state: RadioProperties.State,
    onChange: (Boolean) -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Radio(
            onCheckedChange = onChange,
            modifier = Modifier,
            checked = selected,
            state = state
        )
        // The state name is joined with an optional suffix, so Disabled with selected true reads
        // "Disabled + selected".
        Text(
            text = when (state) {
                RadioProperties.State.Default -> "Default"
                RadioProperties.State.Disabled -> "Disabled"
                RadioProperties.State.Skeleton -> "Skeleton"
            } + if (selected) " + selected" else "",
            modifier = Modifier.padding(start = 20.dp),
            style = PremierTheme.typography.body3,
            maxLines = 1
        )
    }
}
