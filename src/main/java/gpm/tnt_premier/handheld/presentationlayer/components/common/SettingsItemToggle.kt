/*
 * Renders settings rows that pair a label with a SwitchAtom and report toggles through
 * onCheckedChange. Two of the composables keep their own switch state, seeded once from checked,
 * and flip it from onToggled or when the ToggleInteractionSource ends a drag through its
 * onDragStop callback. The molecule whose checked has no default keeps no state: it shows checked
 * as given and reports the requested value, so the caller must pass the new value back. Each
 * composable reassigns onDragStop on every composition, so the callback sees current values.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.handheld.presentationlayer.components.handler.ToggleInteractionSource

import one.premier.composeatomic.theme.PremierTheme

@Deprecated(message = "Use SettingsItemToggleMolecule instead", level = DeprecationLevel.WARNING)
@Composable
fun SettingsItemToggle(
    text: String,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    horizontalContentPadding: Dp = PremierTheme.dimensions.settings.itemPaddingHorizontal,
    verticalContentPadding: Dp = PremierTheme.dimensions.settings.itemPaddingVertical,
    textStyle: TextStyle = PremierTheme.typography.textSettingsItem,
    handAction: ToggleInteractionSource = remember { ToggleInteractionSource() },
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // Padding comes after fillMaxWidth, so the row spans the width and its content is inset;
    // SpaceBetween pushes the label to the start and the switch to the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalContentPadding, vertical = verticalContentPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text,
                style = textStyle.copy(color = PremierTheme.colors.colorText)
            )
        }
        Column(
            horizontalAlignment = Alignment.End
        ) {
            // Remembered without a key, so a later change to checked does not move the switch;
            // only onToggled and onDragStop change it. For example, if the caller passes true and
            // then false, the switch stays on.
            var switchState by remember { mutableStateOf(checked) }

            // A finished drag inverts the local state and then reports it, so off becomes on and
            // true is passed to onCheckedChange.
            handAction.onDragStop = {
                switchState = !switchState
                onCheckedChange.invoke(switchState)
            }

            SwitchAtom(
                checked = switchState,
                interactionSource = remember { handAction },
                checkedTrackColor = PremierTheme.colors.colorControlPrimary,
                uncheckedTrackColor = PremierTheme.colors.colorText,
                onToggled = {
                    switchState = it
                    onCheckedChange.invoke(it)
                }
            )
        }
    }
}

@Composable
fun SettingsItemToggleMolecule(
    modifier: Modifier = Modifier,
    switchModifier: Modifier = Modifier,
    text: String,
    checked: Boolean,
    textStyle: TextStyle = PremierTheme.typography.textSettingsItem,
    handAction: ToggleInteractionSource = remember { ToggleInteractionSource() },
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // A finished drag reports the opposite of the checked value from this composition, like a tap.
    // The default source is remembered, so this reaches the instance that the switch emits into.
    handAction.onDragStop = {
        onCheckedChange.invoke(!checked)
    }
    // spacedBy keeps 12dp between label and switch; this row adds no padding of its own, unlike
    // the other two.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = PremierTheme.colors.colorText,
            style = textStyle,
            modifier = Modifier.weight(1f)
        )

        SwitchAtom(
            checked = checked,
            modifier = switchModifier.semantics {
                // Exposes the current checked value to accessibility services as spoken text.
                stateDescription = if (checked) "Вкл" else "Выкл"
            },
            interactionSource = remember {
                // This block runs only on the first composition; on later ones the assignment
                // before Row replaces onDragStop, so the inverted value follows the latest
                // checked.
                handAction.apply {
                    onDragStop = {
                        onCheckedChange.invoke(!checked)
                    }
                }
            },
            onToggled = {
                onCheckedChange.invoke(it)
            }
        )
    }
}

@Composable
fun SettingsItemToggleMolecule(
    text: String,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    horizontalContentPadding: Dp = PremierTheme.dimensions.settings.itemPaddingHorizontal,
    verticalContentPadding: Dp = PremierTheme.dimensions.settings.itemPaddingVertical,
    textStyle: TextStyle = PremierTheme.typography.textSettingsItem,
    handAction: ToggleInteractionSource = remember { ToggleInteractionSource() },
    onCheckedChange: (Boolean) -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalContentPadding, vertical = verticalContentPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text,
                color = PremierTheme.colors.colorText,
                style = textStyle
            )
        }
        Column(
            horizontalAlignment = Alignment.End
        ) {
            // As in SettingsItemToggle, the state is seeded once and later values of checked are
            // ignored.
            var switchState by remember { mutableStateOf(checked) }

            handAction.onDragStop = {
                switchState = !switchState
                onCheckedChange.invoke(switchState)
            }

            // No track colours are passed, so SwitchAtom's own defaults apply, unlike
            // SettingsItemToggle.
            SwitchAtom(
                checked = switchState,
                interactionSource = remember { handAction },
                onToggled = {
                    switchState = it
                    onCheckedChange.invoke(it)
                }
            )
        }
    }
}

@Preview
@Composable
fun SettingsItemTogglePreview() {
    // Shows both stateful variants with default arguments: unchecked and with no callback.
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        SettingsItemToggle(
            text = "preview",
        )
        Spacer(
            modifier = Modifier.padding(vertical = 6.dp)
        )
        SettingsItemToggleMolecule(
            text = "preview premier toggle",
        )
    }
}
