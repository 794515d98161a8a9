/*
 * Renders a demo screen for RadioButton in the Active, Disabled and Loading states, all driven by
 * one shared checked flag. RadioButtonPreview owns the flag and passes the Type that radioType
 * gives for it, plus the Type for its inverse, to the private RadioBox rows. RadioBox turns each
 * click from RadioButton into a Boolean and writes it back through the one onChange callback, so
 * every row recomposes from the same value.
 */
package one.premier.ui.mobile.widgets.radiobutton

import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.theme.PremierTheme

@Composable
fun RadioButtonPreview() {
    // The only state on the screen. Every box reads its type from it and every click writes it.
    var checked by remember { mutableStateOf(false) }
    val type = radioType(checked)
    // The second radio box always shows the opposite type of the first one
    val oppositeType = radioType(!checked)
    // remember keeps the same lambda instance across recompositions. This still works because the
    // delegated var writes to the remembered MutableState, not to a captured copy of the value.
    val onChange: (Boolean) -> Unit = remember { { value: Boolean -> checked = value } }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PremierTheme.colorScheme.bg)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {

            Column(
                Modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = "RadioButton",
                    style = PremierTheme.typography.title
                )

                Text(
                    text = "Active",
                    style = PremierTheme.typography.h2
                )
                RadioBox(
                    type = type,
                    state = RadioButtonProperties.State.Active,
                    onChange = onChange
                )
                RadioBox(
                    type = oppositeType,
                    state = RadioButtonProperties.State.Active,
                    onChange = onChange
                )

                Text(
                    text = "Disabled",
                    style = PremierTheme.typography.h2
                )
                RadioBox(
                    type = type,
                    state = RadioButtonProperties.State.Disabled,
                    onChange = onChange
                )
                RadioBox(
                    type = oppositeType,
                    state = RadioButtonProperties.State.Disabled,
                    onChange = onChange
                )

                Text(
                    text = "Loading",
                    style = PremierTheme.typography.h2
                )
                // The Loading row shows only the current type, and its label is replaced by
                // "Skeleton".
                RadioBox(
                    type = type,
                    state = RadioButtonProperties.State.Loading,
                    label = "Skeleton",
                    onChange = onChange
                )
            }
        }
    }
}

@Composable
private fun RadioBox(
    type: RadioButtonProperties.Type,
    state: RadioButtonProperties.State,
    label: String? = null,
    onChange: (Boolean) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Type passed to the callback is compared with Filled. So checked becomes true only
        // when RadioButton reports Filled, and any other Type sets it to false.
        RadioButton(Modifier, type, state) { onChange(it == RadioButtonProperties.Type.Filled) }
        // An explicit label wins. Otherwise the text follows the type: Filled with no label shows
        // "Filled", and any other type shows "Empty".
        Text(
            text = label ?: if (type == RadioButtonProperties.Type.Filled) "Filled" else "Empty",
            style = PremierTheme.typography.body,
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}
