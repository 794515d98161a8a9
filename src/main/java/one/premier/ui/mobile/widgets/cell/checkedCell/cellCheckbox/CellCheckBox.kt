/*
 * Renders a full-width, single-line row with a checkbox and a title, sized from the default cell
 * tokens. The checkbox state controls whether the row responds to taps and how the title is
 * colored.
 */
package one.premier.ui.mobile.widgets.cell.checkedCell.cellCheckbox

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
import one.premier.ui.mobile.widgets.checkbox.Checkbox
import one.premier.ui.mobile.widgets.checkbox.CheckboxProperties

@Composable
fun CellCheckBox(
    title: String,
    type: CheckboxProperties.Type,
    state: CheckboxProperties.State,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Tokens always come from the Default cell state, so the row's height and spacing do not
    // change with the checkbox state.
    val tokens = getCellTokens(CellProperties.State.Default)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(tokens.height)
            .conditional(state != CheckboxProperties.State.Disabled) {
                // Clickable is attached only when the state is not Disabled; because it comes
                // before padding, the padded area is also part of the tap target.
                clickable(onClick = onClick)
            }
            .padding(horizontal = tokens.paddingHorizontal),
        horizontalArrangement = Arrangement.spacedBy(tokens.spaceHorizontal),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            Modifier,
            type,
            state,
            null
        )
        Text(
            text = title,
            style = PremierTheme.typography.paragraph,
            color = when (state) {
                // Only Disabled dims the title; every other state uses the normal text color.
                CheckboxProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
                else -> PremierTheme.colorScheme.text
            },
            maxLines = 1
        )
    }
}
