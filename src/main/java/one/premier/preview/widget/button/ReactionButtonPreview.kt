/*
 * Renders a static Compose design-time preview of the reaction-size button: a heading followed by
 * four Primary buttons separated by 16 dp spacers. The cases vary which of text and icon are
 * supplied, and the last one switches to the Skeleton state. Every onClick is an empty lambda, so
 * the preview only shows how each combination looks.
 */
package one.premier.preview.widget.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.ui_lib.preview.previewIcon
import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.Text
import one.premier.ui_lib.widgets.button.Button
import one.premier.ui_lib.widgets.button.ButtonProperties

/**
 * The preview canvas is fixed at 640 by 1000 dp, and the column below has no scroll modifier, so
 * all content must fit inside that frame to be seen.
 */
@Composable
@Preview(heightDp = 1000, widthDp = 640)
fun ReactionButtonPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = "Reaction Button",
            style = PremierTheme.typography.titleM,
        )
        Spacer(modifier = Modifier.size(16.dp))
        // First case supplies both a text label and the shared preview icon.
        Button(
            text = "Reaction button",
            icon = previewIcon,
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Reaction,
            onClick = {},
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Same Active Primary button with the icon argument omitted, leaving a text-only case.
        Button(
            text = "Reaction button",
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Reaction,
            onClick = {},
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Icon-only case: the text argument is omitted while variant, state and size stay the
        // same.
        Button(
            icon = previewIcon,
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Reaction,
            onClick = {},
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Skeleton case; it is the only button here given an explicit width, set to 140 dp through
        // the modifier, while the other three carry no width modifier.
        Button(
            modifier = Modifier.width(140.dp),
            icon = previewIcon,
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Skeleton,
            size = ButtonProperties.Size.Reaction,
            onClick = {},
        )
    }
}
