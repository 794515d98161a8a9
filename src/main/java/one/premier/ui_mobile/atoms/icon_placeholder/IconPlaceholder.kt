/*
 * Shows an icon at one of the fixed IconPlaceholderProperties sizes, with three overloads. The
 * first draws an ImageVector as an Image, and the second loads an ImageSource through AsyncImage.
 * Both pass the scale and color filter through. The third draws the vector's painter on a Canvas
 * and tints it from an optional State color. Every overload appends its size after the caller's
 * modifier, so any size already set in that modifier limits the result. The preview renders one
 * labelled row per size.
 */
package one.premier.ui_mobile.atoms.icon_placeholder

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.Icons
import one.premier.icons.general.General as general
import one.premier.icons.users.user.User as user
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.image.AsyncImage
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun IconPlaceholder(size: IconPlaceholderProperties.Size, icon: ImageVector, modifier: Modifier = Modifier, contentDescription: String? = null, scale: ContentScale = ContentScale.Fit, colorFilter: ColorFilter? = null) {
    Image(imageVector = icon, contentDescription = contentDescription, modifier = modifier.size(size.size), contentScale = scale, colorFilter = colorFilter)
}

@Composable
fun IconPlaceholder(size: IconPlaceholderProperties.Size, image: ImageSource, modifier: Modifier = Modifier, contentDescription: String? = null, scale: ContentScale = ContentScale.Fit, colorFilter: ColorFilter? = null) {
    AsyncImage(model = image, contentDescription = contentDescription, modifier = modifier.size(size.size), contentScale = scale, colorFilter = colorFilter)
}

@Composable
fun IconPlaceholder(size: IconPlaceholderProperties.Size, icon: ImageVector, modifier: Modifier = Modifier, state: State<Color>? = null) {
    // The painter is remembered, so it is rebuilt only when the icon changes.
    val painter = rememberVectorPainter(icon)
    Canvas(modifier.size(size.size)) {
        // The state is read inside the draw block, so a color change only triggers a redraw. When
        // no state is given, the color is Unspecified.
        val color = if (state != null) state.value else Color.Unspecified
        // With an Unspecified color there is no filter, and the vector keeps its own colors.
        val colorFilter = if (color != Color.Unspecified) ColorFilter.tint(color) else null
        // The size is converted to pixels for the current density. For example, 24 dp at density
        // 2.0 gives a 48 px square.
        val iconSize = size.size.toPx()
        with(painter) {
            // The painter is drawn from the canvas origin as a square of the token size at full
            // opacity.
            draw(size = Size(iconSize, iconSize), alpha = 1f, colorFilter = colorFilter)
        }
    }
}

// Preview
// -----------------------------------------------------------------------------------------------

@Preview
@Composable
fun IconPlaceholderPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Padding.x8),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Padding.x4)
    ) {
        // There is one row per Size entry, and each row is labelled with the entry's name.
        IconPlaceholderProperties.Size.entries.forEach { size ->
            IconPlaceholderRow(size.name, size)
        }
    }
}

@Composable
private fun IconPlaceholderRow(text: String, size: IconPlaceholderProperties.Size) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Padding.x2),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed label width lines up the icons of all rows in one column.
        Text(text = text, modifier = Modifier.width(160.dp))
        // The control background makes the placeholder's full box visible around the icon.
        IconPlaceholder(
            icon = Icons.general.user,
            size = size,
            modifier = Modifier.background(PremierTheme.colorScheme.controlPrimary)
        )
    }
}
