/*
 * Draws one full-width, clickable settings row: a text label on the left and a right-pointing
 * arrow icon on the right, with colors, sizes and typography taken from PremierTheme.
 */
package one.premier.ui.profile.help.handheld.impl.ui.menu.view.organism

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import one.premier.composeatomic.theme.PremierTheme
import one.premier.shared.common.resources.TextResource
import one.premier.shared.common.resources.asString

/**
 * Every size and style parameter defaults to a PremierTheme value read at the call site, so
 * callers override only what differs; onClick defaults to a no-op, yet the row is still clickable.
 */
@Composable
internal fun SettingsItemTarget(
    text: TextResource,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = PremierTheme.dimensions.settings.itemPaddingHorizontal,
    verticalPadding: Dp = PremierTheme.dimensions.settings.itemPaddingVertical,
    textStyle: TextStyle = PremierTheme.typography.textSettingsItem,
    iconSize: Dp = PremierTheme.dimensions.arrowHeight,
    onClick: () -> Unit = {},
) {
    // clickable comes before padding, so the whole padded area responds to taps and shows the
    // indication, not just the inner content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick,
            )
            .padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width left after the icon is measured, so long text
        // wraps instead of pushing the arrow off the row.
        Text(
            text = text.asString(),
            modifier = Modifier
                .weight(1f),
            color = PremierTheme.colors.colorText,
            style = textStyle,
        )

        // AutoMirrored flips the arrow in right-to-left layouts; a null contentDescription makes
        // accessibility services skip the icon and read only the label.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            modifier = Modifier
                .size(iconSize),
            tint = PremierTheme.colors.colorIconSecondary,
            contentDescription = null,
        )
    }
}
