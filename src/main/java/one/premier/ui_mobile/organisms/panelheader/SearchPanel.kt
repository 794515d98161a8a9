/*
 * Builds a full-width search header row with an optional ghost back arrow followed by a medium
 * text input. Padding, gap and the input's maximum width come from tokens chosen by screen
 * resolution. The input's state stays with the caller, and the panel only forwards value,
 * placeholder, icon and the change callback from StandardInputParams.
 */
package one.premier.ui_mobile.organisms.panelheader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import one.premier.icons.arrows.IconsArrows
import one.premier.icons.arrows.arrowLeft
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimple
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties
import one.premier.ui_mobile.molecules.input.StandardInput
import one.premier.ui_mobile.molecules.input.StandardInputParams
import one.premier.ui_mobile.molecules.input.StandardInputProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun SearchPanel(
    standardInput: StandardInputParams,
    onBackClick: (() -> Unit)?
) {
    // The tokens are looked up from PremierTheme.resolution, so padding, gap and maxWidthInput can
    // differ between resolutions.
    val tokens = getSearchTokens(PremierTheme.resolution)
    val colors = PanelHeaderColors

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.background())
            .padding(tokens.padding),
        horizontalArrangement = Arrangement.spacedBy(tokens.gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When onBackClick is null the button is not composed at all, and since spacedBy only
        // spaces between children, the input starts right at the row's padding.
        if (onBackClick != null) {
            ButtonSimple(
                size = ButtonSimpleProperties.Size.M,
                type = ButtonSimpleProperties.Type.Ghost,
                icon = IconsArrows.arrowLeft,
                onClick = onBackClick
            )
        }
        // Only a maximum width is set, so the input stays within maxWidthInput even though the row
        // itself fills the available width.
        StandardInput(
            size = StandardInputProperties.Size.M,
            modifier = Modifier.widthIn(max = tokens.maxWidthInput),
            value = standardInput.value,
            placeholder = standardInput.placeholder,
            icon = standardInput.icon,
            onValueChange = standardInput.onValueChange
        )
    }
}
