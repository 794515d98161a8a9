/*
 * Renders a design-time gallery of the medium-size Button in the Primary, Secondary and Ghost
 * variants, stacked in one vertically scrolling column under headings. Each variant section shows
 * the same four states in the same order: active with text and icon, disabled with text only,
 * icon-only, and skeleton at a fixed width. Primary also opens with a full-width active button. A
 * single 16dp spacer modifier separates every entry, and all click handlers are empty, so the
 * preview has no behaviour beyond layout.
 */
package one.premier.preview.widget.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import one.premier.ui_lib.preview.previewIcon
import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.Text
import one.premier.ui_lib.widgets.button.Button
import one.premier.ui_lib.widgets.button.ButtonProperties

/**
 * The canvas is fixed at 640 by 1200 dp, so the fillMaxWidth button further down stretches to
 * 640dp while the others keep their own width.
 */
@Preview(widthDp = 640, heightDp = 1200)
@Composable
fun MediumButtonPreview() {
    // size sets both width and height, so as a Spacer inside the Column it adds a 16dp vertical
    // gap; one Modifier value is reused for every gap.
    val spacer = Modifier
        .size(16.dp)
    // verticalScroll with rememberScrollState keeps the scroll position across recompositions,
    // letting the roughly twenty stacked items exceed the canvas height.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        // The page title uses titleM, while each section heading below uses title, giving two
        // heading levels.
        Text(
            text = "Medium Button",
            style = PremierTheme.typography.titleM
        )
        Spacer(spacer)
        Text(
            text = "Primary",
            style = PremierTheme.typography.title
        )

        Spacer(spacer)
        // This is the only full-width button. Compare it with the next one, which has the same
        // arguments but no modifier and so wraps its content.
        Button(
            text = "Text with icon",
            modifier = Modifier.fillMaxWidth(),
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Medium,
            icon = previewIcon,
            onClick = {}
        )

        Spacer(spacer)
        Button(
            text = "Text with icon",
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Medium,
            icon = previewIcon,
            onClick = {}
        )

        Spacer(spacer)
        // Disabled entries pass no icon, so they show the text-only layout.
        Button(
            text = "Disabled",
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Disabled,
            size = ButtonProperties.Size.Medium,
            onClick = {}
        )

        Spacer(spacer)
        // text is null while an icon is given, which produces the icon-only form.
        Button(
            text = null,
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Medium,
            icon = previewIcon,
            onClick = {}
        )

        Spacer(spacer)
        // Skeleton entries get an explicit 145dp width, whereas the other icon-only entries size
        // themselves.
        Button(
            text = null,
            modifier = Modifier.width(145.dp),
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Skeleton,
            size = ButtonProperties.Size.Medium,
            icon = previewIcon,
            onClick = {}
        )

        // Secondary
        Spacer(spacer)
        // The Secondary section repeats the Primary states in the same order, without the
        // full-width entry.
        Text(
            text = "Secondary",
            style = PremierTheme.typography.title
        )
        Spacer(spacer)
        Button(
            text = "Text with icon",
            variant = ButtonProperties.Variant.Secondary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Medium,
            icon = previewIcon,
            onClick = {}
        )

        Spacer(spacer)
        Button(
            text = "Disabled",
            variant = ButtonProperties.Variant.Secondary,
            state = ButtonProperties.State.Disabled,
            size = ButtonProperties.Size.Medium,
            onClick = {}
        )

        Spacer(spacer)
        Button(
            text = null,
            variant = ButtonProperties.Variant.Secondary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Medium,
            icon = previewIcon,
            onClick = {}
        )

        Spacer(spacer)
        Button(
            text = null,
            modifier = Modifier.width(145.dp),
            variant = ButtonProperties.Variant.Secondary,
            state = ButtonProperties.State.Skeleton,
            size = ButtonProperties.Size.Medium,
            icon = previewIcon,
            onClick = {}
        )

        // Ghost
        Spacer(spacer)
        // The Ghost section mirrors the Secondary one; only the variant differs.
        Text(
            text = "Ghost",
            style = PremierTheme.typography.title
        )
        Spacer(spacer)
        Button(
            text = "Text with icon",
            variant = ButtonProperties.Variant.Ghost,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Medium,
            icon = previewIcon,
            onClick = {}
        )

        Spacer(spacer)
        Button(
            text = "Disabled",
            variant = ButtonProperties.Variant.Ghost,
            state = ButtonProperties.State.Disabled,
            size = ButtonProperties.Size.Medium,
            onClick = {}
        )

        Spacer(spacer)
        Button(
            text = null,
            variant = ButtonProperties.Variant.Ghost,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Medium,
            icon = previewIcon,
            onClick = {}
        )

        Spacer(spacer)
        Button(
            text = null,
            modifier = Modifier.width(145.dp),
            variant = ButtonProperties.Variant.Ghost,
            state = ButtonProperties.State.Skeleton,
            size = ButtonProperties.Size.Medium,
            icon = previewIcon,
            onClick = {}
        )

        // This trailing spacer leaves a 16dp gap after the last button at the bottom of the
        // scroll.
        Spacer(spacer)
    }
}
