/*
 * Renders a full-width, fixed-height cell row with a radio button and a single-line title, where
 * tapping the whole row reports the change through onChange unless the state is Disabled.
 */
package one.premier.ui.mobile.widgets.cell.checkedCell.cellRadiobutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import one.premier.ui.core.widgets.conditional
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.cell.CellProperties
import one.premier.ui.mobile.widgets.cell.getCellTokens
import one.premier.ui.mobile.widgets.radiobutton.RadioButton
import one.premier.ui.mobile.widgets.radiobutton.RadioButtonProperties

@Composable
fun CellRadioButton(
    title: String,
    type: RadioButtonProperties.Type,
    state: RadioButtonProperties.State,
    modifier: Modifier = Modifier,
    onChange: () -> Unit = {}
) {
    // Tokens always come from the Default cell state, so height, padding and spacing stay the same
    // whatever the radio state is.
    val cellTokens = getCellTokens(CellProperties.State.Default)
    // Any state other than Disabled makes the row clickable, so tapping an already selected row
    // still fires onChange.
    val isClickable = state != RadioButtonProperties.State.Disabled
    // The clickable modifier comes before padding, so the touch area spans the row's full width,
    // including its horizontal padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(height = cellTokens.height)
            .conditional(
                isClickable,
                ifTrue = { clickable(onClick = onChange) })
            .padding(horizontal = cellTokens.paddingHorizontal),
        horizontalArrangement = Arrangement.spacedBy(cellTokens.spaceHorizontal),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Passing a null onChange leaves taps to the row, so each tap is handled once, not also by
        // the radio button.
        RadioButton(
            modifier = Modifier,
            type = type,
            state = state,
            onChange = null
        )
        Text(
            text = title,
            style = PremierTheme.typography.paragraph,
            color = when (state) {
                // A disabled title uses the tertiary text colour, and every other state uses the
                // normal text colour.
                RadioButtonProperties.State.Disabled -> {
                    PremierTheme.colorScheme.textTertiary
                }

                else -> {
                    PremierTheme.colorScheme.text
                }
            },
            maxLines = 1
        )
    }
}
