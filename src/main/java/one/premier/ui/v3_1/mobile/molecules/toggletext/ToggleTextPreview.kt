/*
 * Shows the Default, Disabled and Skeleton states of ToggleText in a centered column spaced by
 * Spacing.x4. All three rows read one remembered boolean, so a change from any row that writes it
 * redraws every row with the new value.
 */
package one.premier.ui.v3_1.mobile.molecules.toggletext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.vk.recompose.highlighter.HighlighterModifier

import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.mobile.molecules.toggle.ToggleProperties

@Composable
fun ToggleTextPreview(modifier: Modifier) {
    // Held with remember so the value survives recomposition. It starts false, so every row first
    // renders unselected.
    var isCheckedDefault by remember { mutableStateOf(false) }

    // HighlighterModifier is chained after the caller's modifier, so the caller's settings come
    // first in the chain.
    Column(
        modifier = modifier.then(HighlighterModifier),
        verticalArrangement = Arrangement.spacedBy(Spacing.x4),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ToggleText(
            text = "Default",
            selected = isCheckedDefault,
            state = ToggleProperties.State.Default,
            onChange = { isCheckedDefault = it },
        )
        // Disabled is still handed a writer for the shared flag; whether it ever calls it depends
        // on how ToggleText handles the Disabled state.
        ToggleText(
            text = "Disabled",
            selected = isCheckedDefault,
            state = ToggleProperties.State.Disabled,
            onChange = { isCheckedDefault = it },
        )
        // Skeleton gets no onChange, so it can never write the shared flag; it only mirrors it.
        ToggleText(
            text = "Skeleton",
            selected = isCheckedDefault,
            state = ToggleProperties.State.Skeleton,
        )
    }
}
