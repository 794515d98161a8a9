/*
 * Renders a preview screen of the checkbox in its Active, Disabled and Loading states, all driven
 * by one remembered boolean. Each "Empty" row gets checkboxType(checked) and each "Filled" row
 * gets the opposite, so a change reported through the shared listener swaps the two looks in every
 * section at once. Each label sits in a box as tall as a padded checkbox, which keeps it
 * vertically centred beside its checkbox.
 */
package one.premier.ui_lib.widgets.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.Text

@Composable
fun CheckBoxPreview() {
    // Single shared state; it starts false, so the first frame shows the Empty rows as Empty and
    // the Filled rows as Filled.
    val checked = remember { mutableStateOf(false) }
    val emptyType = checkboxType(checked.value)
    // Inverted on purpose: once the listener sets checked to true, filledType becomes Empty and
    // emptyType becomes Filled.
    val filledType = checkboxType(!checked.value)

    // Remembered so every recomposition passes the same lambda instance; writing checked.value
    // makes all three checkbox types recompute.
    val checkedStateListener: (Boolean) -> Unit = remember { { checked.value = it } }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PremierTheme.colorScheme.bg),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // Height equals the checkbox plus its padding on both sides (padding p and size s give
            // 2p + s), so each label box matches its checkbox row.
            val checkboxSize = Modifier.height(CheckboxTokens.checkboxDefaultPadding * 2 + CheckboxTokens.checkboxSize)

            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(
                    text = "Active",
                    style = PremierTheme.typography.title
                )
                Row {
                    Checkbox(
                        type = emptyType,
                        checkedStateListener = checkedStateListener
                    )
                    TextBox(
                        modifier = checkboxSize,
                        text = "Empty"
                    )
                }
                Row {
                    Checkbox(
                        type = filledType,
                        checkedStateListener = checkedStateListener
                    )
                    TextBox(
                        modifier = checkboxSize,
                        text = "Filled"
                    )
                }
                Text(
                    text = "Disabled",
                    style = PremierTheme.typography.title
                )
                Row {
                    // The Disabled rows reuse the same types and listener, so they mirror the
                    // Active rows and differ only in state.
                    Checkbox(
                        type = emptyType,
                        state = CheckboxProperties.State.Disabled,
                        checkedStateListener = checkedStateListener
                    )
                    TextBox(
                        modifier = checkboxSize,
                        text = "Empty"
                    )
                }
                Row {
                    Checkbox(
                        type = filledType,
                        state = CheckboxProperties.State.Disabled,
                        checkedStateListener = checkedStateListener
                    )
                    TextBox(
                        modifier = checkboxSize,
                        text = "Filled"
                    )
                }
                Text(
                    text = "Loading",
                    style = PremierTheme.typography.title
                )
                Row {
                    // The Loading section shows only the empty type, labelled as a skeleton.
                    Checkbox(
                        type = emptyType,
                        state = CheckboxProperties.State.Loading,
                        checkedStateListener = checkedStateListener
                    )
                    TextBox(
                        modifier = checkboxSize,
                        text = "Skeleton"
                    )
                }
            }
        }
    }
}

// Label centered in a box of the given size, placed next to a checkbox
@Composable
private fun TextBox(modifier: Modifier, text: String) {
    // The caller's modifier sets the height, and the text is centred inside it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(text = text)
    }
}
