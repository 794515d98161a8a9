/*
 * Renders a vector icon inside a square whose side comes from size.size, in one of two ways. The
 * Canvas overload tints a remembered vector painter with a colour read from a State, and draws
 * nothing if no State is given. The Image overload passes the icon, scaling and optional colour
 * filter to Image.
 */
package one.premier.ui_tv.atoms.icon_placeholder

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale

@Composable
fun IconPlaceholder(
    size: IconPlaceholderProperties.Size,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    color: State<Color>? = null,
) {
    val painter: Painter = rememberVectorPainter(icon)
    val modifier = modifier.size(size.size)
    Canvas(modifier = modifier) {
        // Reading the State inside the draw block means a colour change redraws without
        // recomposing. With no State the block returns early and the Canvas stays blank.
        val currentColor by color ?: return@Canvas
        // Draw the icon at the placeholder's own size
        val iconSize = size.size.toPx()
        // Painter.draw is a DrawScope extension, hence with(painter). At density 2.0, a 24 dp size
        // gives a 48×48 px icon.
        with(painter) {
            draw(size = Size(iconSize, iconSize), colorFilter = ColorFilter.tint(color = currentColor))
        }
    }
}

@Composable
fun IconPlaceholder(
    size: IconPlaceholderProperties.Size,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    val modifier = modifier.size(size.size)
    Image(
        imageVector = icon,
        modifier = modifier,
        contentDescription = contentDescription,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
