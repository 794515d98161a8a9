/*
 * Draws a thin line in the theme's border colour, either across the available width or down the
 * available height, as picked by the type given to Divider. Divider only dispatches to one of two
 * private Box composables. Both boxes apply the caller's modifier first, then fill one axis and
 * fix the other to the thickness from DividerTokens. The preview stacks one labelled row per type
 * so every orientation can be seen together.
 */
package one.premier.ui_mobile.atoms.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.modifiers.conditional
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun Divider(
    type: DividerProperties.Type,
    modifier: Modifier = Modifier
) {
    // The when covers both enum entries with no else branch, so any new Type entry needs its own
    // branch here.
    when (type) {
        DividerProperties.Type.VERTICAL -> VerticalDivider(modifier)
        DividerProperties.Type.HORIZONTAL -> HorizontalDivider(modifier)
    }
}

@Preview
@Composable
fun DividerPreview() {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(Padding.x8)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each label comes from the enum name, for example VERTICAL becomes "vertical" and then
        // "Vertical".
        DividerProperties.Type.entries.forEach { type ->
            DividerRow(
                text = type.name.lowercase().capitalize(Locale.current),
                type = type
            )
        }
    }
}

@Composable
private fun DividerRow(
    text: String,
    type: DividerProperties.Type
) {
    // Only vertical rows get unbounded wrapContentHeight ahead of fillMaxSize, which changes how
    // the row's height is measured inside the scrolling column.
    val isVertical = type == DividerProperties.Type.VERTICAL
    Row(
        modifier = Modifier
            .conditional(
                condition = isVertical
            ) {
                wrapContentHeight(unbounded = true)
            }
            .fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(Padding.x2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed label width makes every divider start at the same horizontal offset.
        Text(
            text = text,
            modifier = Modifier.width(160.dp),
        )
        Divider(type = type)
    }
}

@Composable
private fun HorizontalDivider(
    modifier: Modifier,
) {
    // The caller's modifier comes first, so its padding or offsets wrap the fill, height and
    // background.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(DividerTokens.dividerThickness)
            .background(
                color = PremierTheme.colorScheme.border
            )
    )
}

@Composable
private fun VerticalDivider(
    modifier: Modifier,
) {
    // This box fills the parent's height and fixes its width to the shared thickness.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(DividerTokens.dividerThickness)
            .background(
                color = PremierTheme.colorScheme.border
            )
    )
}
