/*
 * Renders a scrollable catalogue of large-size buttons for visual checking, in three sections
 * (Primary, Secondary, Ghost) under one page heading. Each section shows the same four cases in
 * the same order: active with text and icon, disabled with text only, active with icon only, and a
 * skeleton placeholder. A 16 dp spacer follows every heading and button, so the gaps stay even.
 * All buttons get an empty action, so tapping them does nothing.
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
import one.premier.ui_lib.preview.getPreviewIcon
import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.Text
import one.premier.ui_lib.widgets.button.Button
import one.premier.ui_lib.widgets.button.ButtonProperties

/**
 * The 1400 dp preview height fits the whole column in the IDE preview; on a device, the
 * verticalScroll below lets the content scroll when the screen is shorter.
 */
@Composable
@Preview(heightDp = 1400, widthDp = 640)
public fun LargeButtonPreview() {
    // Arrangement.Top stacks the children from the top with no extra space, so the Spacer calls
    // supply all the gaps.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
    ) {
        // The page heading uses titleM while each section label uses the title style, so the two
        // heading levels differ.
        Text(
            text = "Large Button",
            style = PremierTheme.typography.titleM,
        )

        Spacer(modifier = Modifier.size(16.dp))

        Text(
            text = "Primary",
            style = PremierTheme.typography.title,
        )

        Spacer(modifier = Modifier.size(16.dp))

        // Active case with both text and icon; getPreviewIcon supplies the sample icon used by
        // every button here that has one.
        Button(
            text = "Text with icon",
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Large,
            icon = getPreviewIcon(),
            action = {},
        )

        Spacer(modifier = Modifier.size(16.dp))

        // The disabled case passes no icon, which shows the text-only layout.
        Button(
            text = "Disabled",
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Disabled,
            size = ButtonProperties.Size.Large,
            action = {},
        )

        Spacer(modifier = Modifier.size(16.dp))

        // No text argument is passed, so this case relies on Button's default for text and shows
        // the icon-only layout.
        Button(
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Large,
            icon = getPreviewIcon(),
            action = {},
        )

        Spacer(modifier = Modifier.size(16.dp))

        // The skeleton state gets no text, and Modifier.width fixes it at 195 dp, so the
        // placeholder has the same set width in every section.
        Button(
            modifier = Modifier.width(195.dp),
            variant = ButtonProperties.Variant.Primary,
            state = ButtonProperties.State.Skeleton,
            size = ButtonProperties.Size.Large,
            icon = getPreviewIcon(),
            action = {},
        )

        Spacer(modifier = Modifier.size(16.dp))

        // The Secondary section repeats the four cases above with only the variant changed, so
        // keep the sections in step when adding a case.
        Text(
            text = "Secondary",
            style = PremierTheme.typography.title,
        )

        Spacer(modifier = Modifier.size(16.dp))

        Button(
            text = "Text with icon",
            variant = ButtonProperties.Variant.Secondary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Large,
            icon = getPreviewIcon(),
            action = {},
        )

        Spacer(modifier = Modifier.size(16.dp))

        Button(
            text = "Disabled",
            variant = ButtonProperties.Variant.Secondary,
            state = ButtonProperties.State.Disabled,
            size = ButtonProperties.Size.Large,
            action = {},
        )

        Spacer(modifier = Modifier.size(16.dp))

        Button(
            variant = ButtonProperties.Variant.Secondary,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Large,
            icon = getPreviewIcon(),
            action = {},
        )

        Spacer(modifier = Modifier.size(16.dp))

        Button(
            modifier = Modifier.width(195.dp),
            variant = ButtonProperties.Variant.Secondary,
            state = ButtonProperties.State.Skeleton,
            size = ButtonProperties.Size.Large,
            icon = getPreviewIcon(),
            action = {},
        )

        Spacer(modifier = Modifier.size(16.dp))

        // The Ghost section shows the same four cases again with Variant.Ghost.
        Text(
            text = "Ghost",
            style = PremierTheme.typography.title,
        )

        Spacer(modifier = Modifier.size(16.dp))

        Button(
            text = "Text with icon",
            variant = ButtonProperties.Variant.Ghost,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Large,
            icon = getPreviewIcon(),
            action = {},
        )

        Spacer(modifier = Modifier.size(16.dp))

        Button(
            text = "Disabled",
            variant = ButtonProperties.Variant.Ghost,
            state = ButtonProperties.State.Disabled,
            size = ButtonProperties.Size.Large,
            action = {},
        )

        Spacer(modifier = Modifier.size(16.dp))

        Button(
            variant = ButtonProperties.Variant.Ghost,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Large,
            icon = getPreviewIcon(),
            action = {},
        )

        Spacer(modifier = Modifier.size(16.dp))

        Button(
            modifier = Modifier.width(195.dp),
            variant = ButtonProperties.Variant.Ghost,
            state = ButtonProperties.State.Skeleton,
            size = ButtonProperties.Size.Large,
            icon = getPreviewIcon(),
            action = {},
        )

        // This trailing spacer leaves a 16 dp margin below the last button at the end of the
        // scroll.
        Spacer(modifier = Modifier.size(16.dp))
    }
}
