/*
 * Shows one settings entry as a single full-width line reading "name: value". The label uses the
 * tertiary text colour and the value the main text colour. Padding comes from theme dimensions
 * unless the caller passes other values, and a preview renders a sample entry.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import one.premier.composeatomic.theme.PremierTheme

@Composable
fun SettingsItemField(
    name: String,
    value: String,
    paddingHorizontal: Dp = PremierTheme.dimensions.settings.itemPaddingHorizontal,
    paddingVertical: Dp = PremierTheme.dimensions.settings.itemPaddingVertical
) {
    // Both parts of the string sit inside styled spans, so the span colours decide what is drawn
    // rather than the base color.
    Text(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .padding(
                horizontal = paddingHorizontal,
                vertical = paddingVertical
            ),
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = PremierTheme.colors.colorTextTertiary)) {
                // The separator belongs to the label span. With name "Text" and value "Text" the
                // line reads "Text: Text", and the colon takes the label colour.
                append("$name: ")
            }

            withStyle(SpanStyle(color = PremierTheme.colors.colorText)) {
                append(value)
            }
        },
        color = PremierTheme.colors.colorText
    )
}

@Preview
@Composable
fun SettingsItemFieldCompose() {
    SettingsItemField(
        name = "Text",
        value = "Text",
        paddingHorizontal = PremierTheme.dimensions.settings.itemPaddingHorizontal,
        paddingVertical = PremierTheme.dimensions.settings.itemPaddingVertical
    )
}
