/*
 * Stacks ToggleText in Default, Disabled and Skeleton states in a centered column. One remembered
 * Boolean feeds the checked value of all three, so a change from one toggle is drawn on every
 * item.
 */
package one.premier.ui.v3_1.mobile.molecule.toggletext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.mobile.molecule.toggle.ToggleProperties

@Composable
fun ToggleTextPreview(
    modifier: Modifier,
) {
    // This state is shared by all three items and kept across recompositions.
    val checked = remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.x4),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ToggleText(
            text = "Default",
            checked = checked.value,
            state = ToggleProperties.State.Default,
            onCheckedChange = { checked.value = it }
        )
        // This item gets the same setter as Default; whether a Disabled toggle calls it is up to
        // Toggle.
        ToggleText(
            text = "Disabled",
            checked = checked.value,
            state = ToggleProperties.State.Disabled,
            onCheckedChange = { checked.value = it }
        )

        // No callback is passed, so the default empty lambda is used, and Skeleton draws only the
        // placeholder.
        ToggleText(
            text = "Skeleton",
            checked = checked.value,
            state = ToggleProperties.State.Skeleton,
        )
    }
}
