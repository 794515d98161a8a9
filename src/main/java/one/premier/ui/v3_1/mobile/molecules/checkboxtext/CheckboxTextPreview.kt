/*
 * Renders a preview column of checkbox-with-label rows in the Default, Disabled and Skeleton
 * states, all driven by one remembered Boolean. Each row passes that Boolean or its negation to
 * CheckboxText, so the checked and unchecked looks of Default and Disabled show at once, while
 * Skeleton shows only the current value. Every row shares the same update callback, so changing
 * any row flips the whole set together.
 */
package one.premier.ui.v3_1.mobile.molecules.checkboxtext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.ui.v3_1.core.atoms.Spacing
import one.premier.ui.v3_1.mobile.molecules.checkbox.CheckboxProperties
import one.premier.ui.v3_1.mobile.molecules.checkbox.stateText
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
fun CheckboxTextPreview(
    modifier: Modifier = Modifier
){
    // Single shared source of truth; it starts false, so the first, third and fifth rows begin
    // unchecked and the second and fourth checked.
    val checked = remember { mutableStateOf(false) }
    // Ignores the Boolean it receives and always inverts the current value; remembered so the same
    // lambda instance is reused across recompositions.
    val update: (Boolean) -> Unit = remember {
        { _ ->
            checked.value = !checked.value
        }
    }
    // The background uses the theme's bg color, so the rows are seen on the themed surface.
    Column(modifier
        .background(color = PremierTheme.colorScheme.bg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                content = {
                    Column(content = {
                        CheckboxTextState(
                            update = update,
                            state = CheckboxProperties.State.Default,
                            checked = checked.value
                        )
                        CheckboxTextState(
                            update = update,
                            state = CheckboxProperties.State.Default,
                            checked = !checked.value
                        )

                        CheckboxTextState(
                            update = update,
                            state = CheckboxProperties.State.Disabled,
                            checked = checked.value
                        )
                        CheckboxTextState(
                            update = update,
                            state = CheckboxProperties.State.Disabled,
                            checked = !checked.value
                        )

                        CheckboxTextState(
                            update = update,
                            state = CheckboxProperties.State.Skeleton,
                            checked = checked.value
                        )
                    },
                        verticalArrangement = Arrangement.spacedBy(Spacing.x4)
                    )
                })
        })
}

/**
 * Wraps CheckboxText and takes its label from stateText for the given state and checked value, so
 * each row names its own combination.
 */
@Composable
private fun CheckboxTextState(
    state: CheckboxProperties.State,
    checked: Boolean,
    update: (Boolean) -> Unit
) {
    CheckboxText(
        text = stateText(state, checked),
        onChange = update,
        state = state,
        checked = checked
    )
}
