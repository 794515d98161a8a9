/*
 * Renders one settings-screen text label whose padding and text style default to Premier theme
 * values, plus a preview. The label's color comes from the style alone.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun SettingsItemLabel(
    text: String,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = PremierTheme.dimensions.settings.itemPaddingHorizontal,
    verticalPadding: Dp = PremierTheme.dimensions.settings.itemPaddingVertical,
    style: TextStyle = PremierTheme.typography.textItemMediumTitleLargeLight
) {
    // Padding is chained after the caller's modifier, so any background or click area the caller
    // sets also covers the padded space.
    Text(
        modifier = modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
        text = text,
        style = style
    )
}

@Composable
@Preview
fun SettingsItemLabelPreview() {
    SettingsItemLabel(text = "preview")
}
