/*
 * Lays out a padded column of five radio buttons on the theme background, covering the Default,
 * Disabled and Skeleton states. Every button reads and writes one remembered boolean, so a change
 * from any row updates the selection in all of them.
 */
package one.premier.ui.v3_1.mobile.molecules.radiobutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.ui.v3_1.mobile.molecules.radio.RadioProperties
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
fun RadioButtonStatePreview(modifier: Modifier = Modifier) {
    // Starts false, so rows bound to isChecked begin unselected and rows bound to !isChecked begin
    // selected.
    var isChecked by remember { mutableStateOf(false) }

    // The caller's modifier comes first, so its width limit is applied before the background and
    // the 16 dp padding.
    Column(
        modifier = modifier
            .background(PremierTheme.colorScheme.bg)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        RadioButton(
            text = "Default",
            onChange = { isChecked = it },
            selected = isChecked,
            state = RadioProperties.State.Default
        )
        // Reads the negated flag and negates the callback value before storing it, so the two
        // Default rows always show opposite selection.
        RadioButton(
            text = "Default",
            onChange = { isChecked = !it },
            selected = !isChecked,
            state = RadioProperties.State.Default
        )
        RadioButton(
            text = "Disabled",
            onChange = { isChecked = it },
            selected = isChecked,
            state = RadioProperties.State.Disabled
        )
        RadioButton(
            text = "Disabled",
            onChange = { isChecked = it },
            selected = !isChecked,
            state = RadioProperties.State.Disabled
        )
        RadioButton(
            text = "Skeleton",
            onChange = { isChecked = it },
            selected = isChecked,
            state = RadioProperties.State.Skeleton
        )
    }
}
