/*
 * Renders a scrollable Compose preview of the small button size across the Primary, Secondary and
 * Ghost variants, each under its own subheading. Every variant section repeats the same four cases
 * in the same order: text with icon, a Disabled text-only button, an icon-only button, and a
 * Skeleton button fixed at 125 dp wide. A 16 dp spacer sits between every pair of elements and
 * after the last button. All click handlers are empty lambdas, so only appearance is exercised.
 */
package one.premier.preview.widget.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.ui_lib.preview.previewIcon
import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.Text
import one.premier.ui_lib.widgets.button.Button
import one.premier.ui_lib.widgets.button.ButtonProperties

@Composable
@Preview(heightDp = 1000, widthDp = 640)
fun SmallButtonPreview() {
    // Twelve buttons plus headings and spacers may exceed the 1000 dp preview height, so
    // verticalScroll with a remembered scroll state lets the column grow and keeps its position
    // across recompositions.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = "Small Button",
            style = PremierTheme.typography.titleM,
        )
        Spacer(modifier = Modifier.size(16.dp))

        // Section subheadings use typography.title, distinct from the titleM style of the page
        // heading above.
        Text(
            text = "Primary",
            style = PremierTheme.typography.title,
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Primary, case one: label and preview icon together in the Active state.
        Button(
            text = "Text with icon",
            icon = previewIcon,
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Small,
            onClick = {},
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The Disabled case is shown text-only; no icon argument is passed, unlike the Active text
        // case above it.
        Button(
            text = "Disabled",
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Disabled,
            size = ButtonProperties.Size.Small,
            onClick = {},
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Icon-only case, with the text argument left out entirely.
        Button(
            icon = previewIcon,
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Small,
            onClick = {},
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Skeleton case gets a fixed 125 dp width from the modifier, narrower than the 140 dp used
        // in the reaction-button preview; only the skeleton cases carry a width modifier.
        Button(
            modifier = Modifier.width(125.dp),
            icon = previewIcon,
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Skeleton,
            size = ButtonProperties.Size.Small,
            onClick = {},
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Secondary section mirrors the four Primary cases exactly; only the variant argument
        // changes.
        Text(
            text = "Secondary",
            style = PremierTheme.typography.title,
        )
        Spacer(modifier = Modifier.size(16.dp))
        Button(
            text = "Text with icon",
            icon = previewIcon,
            variant = ButtonProperties.Variant.Secondary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Small,
            onClick = {},
        )
        Spacer(modifier = Modifier.size(16.dp))
        Button(
            text = "Disabled",
            variant = ButtonProperties.Variant.Secondary,
            state = ButtonProperties.State.Disabled,
            size = ButtonProperties.Size.Small,
            onClick = {},
        )
        Spacer(modifier = Modifier.size(16.dp))
        Button(
            icon = previewIcon,
            variant = ButtonProperties.Variant.Secondary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Small,
            onClick = {},
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Secondary skeleton uses the same 125 dp width as the Primary one, so the two can be
        // compared side by side.
        Button(
            modifier = Modifier.width(125.dp),
            icon = previewIcon,
            variant = ButtonProperties.Variant.Secondary,
            state = ButtonProperties.State.Skeleton,
            size = ButtonProperties.Size.Small,
            onClick = {},
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Ghost section, again the same four cases in the same order with only the variant
        // swapped.
        Text(
            text = "Ghost",
            style = PremierTheme.typography.title,
        )
        Spacer(modifier = Modifier.size(16.dp))
        Button(
            text = "Text with icon",
            icon = previewIcon,
            variant = ButtonProperties.Variant.Ghost,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Small,
            onClick = {},
        )
        Spacer(modifier = Modifier.size(16.dp))
        Button(
            text = "Disabled",
            variant = ButtonProperties.Variant.Ghost,
            state = ButtonProperties.State.Disabled,
            size = ButtonProperties.Size.Small,
            onClick = {},
        )
        Spacer(modifier = Modifier.size(16.dp))
        Button(
            icon = previewIcon,
            variant = ButtonProperties.Variant.Ghost,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Small,
            onClick = {},
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Ghost skeleton, the last button in the list, also fixed at 125 dp.
        Button(
            modifier = Modifier.width(125.dp),
            icon = previewIcon,
            variant = ButtonProperties.Variant.Ghost,
            state = ButtonProperties.State.Skeleton,
            size = ButtonProperties.Size.Small,
            onClick = {},
        )
        // A trailing spacer leaves 16 dp of room below the final Ghost button at the end of the
        // scroll.
        Spacer(modifier = Modifier.size(16.dp))
    }
}
