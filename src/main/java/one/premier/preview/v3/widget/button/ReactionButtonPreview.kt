/*
 * Shows, in an IDE design preview, the reaction-size Button in four configurations stacked in a
 * scrolling column: icon with text, text only, icon only, and a skeleton placeholder. Variant and
 * size are the same in all four, so they differ only in text, icon, state or width.
 */
package one.premier.preview.v3.widget.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.previewIcon
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.button.Button
import one.premier.ui.mobile.widgets.button.ButtonProperties

/**
 * The preview canvas is fixed at 640 by 1000 dp, and the column scrolls if its content grows
 * taller than that.
 */
@Preview(widthDp = 640, heightDp = 1000)
@Composable
fun ReactionButtonPreview() {
  // Scroll comes before padding, so the 16dp inset lies inside the scrollable area and scrolls
  // with the content.
  Column(
    verticalArrangement = Arrangement.spacedBy(16.dp),
    modifier = Modifier
      .verticalScroll(rememberScrollState())
      .padding(16.dp)
  ) {
    Text(text = "Reaction Button", style = PremierTheme.typography.title)
    Button(
      text = "Reaction button",
      variant = ButtonProperties.Variant.Primary,
      state = ButtonProperties.State.Active,
      size = ButtonProperties.Size.Reaction,
      icon = previewIcon,
      onClick = {}
    )
    // This is the first button without the icon, showing the text-only layout.
    Button(
      text = "Reaction button",
      variant = ButtonProperties.Variant.Primary,
      state = ButtonProperties.State.Active,
      size = ButtonProperties.Size.Reaction,
      onClick = {}
    )
    // The text argument is omitted here, showing the icon-only layout.
    Button(
      variant = ButtonProperties.Variant.Primary,
      state = ButtonProperties.State.Active,
      size = ButtonProperties.Size.Reaction,
      icon = previewIcon,
      onClick = {}
    )
    // The Skeleton state is the only button here given an explicit 140dp width.
    Button(
      variant = ButtonProperties.Variant.Primary,
      state = ButtonProperties.State.Skeleton,
      size = ButtonProperties.Size.Reaction,
      icon = previewIcon,
      modifier = Modifier.width(140.dp),
      onClick = {}
    )
  }
}
