/*
 * Shows one line of settings text from a TextResource. Padding on both axes and the text style
 * default to theme values, so callers usually pass only the text. A preview renders it with a
 * literal string.
 */
package one.premier.ui.about.handheld.impl.ui.view.organism

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import one.premier.composeatomic.theme.PremierTheme
import one.premier.shared.common.resources.TextResource
import one.premier.shared.common.resources.asAnnotatedString
import one.premier.shared.common.resources.toTextResource

@Composable
internal fun SettingsItemLabel(
    text: TextResource,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = PremierTheme.dimensions.settings.itemPaddingHorizontal,
    verticalPadding: Dp = PremierTheme.dimensions.settings.itemPaddingVertical,
    style: TextStyle = PremierTheme.typography.textItemMediumTitleLargeLight,
) {
    // The padding is chained after the caller's modifier, so it sits inside whatever size or
    // background the caller already applied.
    Text(
        text = text.asAnnotatedString(),
        modifier = modifier.padding(
            horizontal = horizontalPadding,
            vertical = verticalPadding,
        ),
        style = style
    )
}

/**
 * Lets the IDE preview the label with the default theme padding and style.
 */
@Preview
@Composable
fun SettingsItemLabelPreview() {
    SettingsItemLabel(text = "preview".toTextResource())
}
