/*
 * Renders a design-time preview of one small, active round button with a preview icon under a
 * title, stacked in a scrollable, padded column.
 */
package one.premier.preview.v3.widget.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.ui.mobile.previewIcon
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.button.Button
import one.premier.ui.mobile.widgets.button.ButtonProperties
import one.premier.ui.mobile.widgets.text.Text

/**
 * The 1000 by 640 dp canvas gives the preview a fixed size in the IDE.
 */
@Preview(heightDp = 1000, widthDp = 640)
@Composable
internal fun RoundButtonPreview() {
    // The same 16 dp value is used as padding on all four sides and as the gap between children,
    // not only on the right.
    val rightSpacing = 16.dp
    // Scroll is applied before padding, so the padding scrolls along with the content.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(rightSpacing),
        verticalArrangement = Arrangement.spacedBy(rightSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Round Button", style = PremierTheme.typography.title)
        // The no-op click handler is wrapped in remember, so the same lambda instance is kept
        // across recompositions.
        Button(
            variant = ButtonProperties.Variant.Round,
            state = ButtonProperties.State.Active,
            size = ButtonProperties.Size.Small,
            icon = previewIcon,
            onClick = remember { { } }
        )
    }
}
