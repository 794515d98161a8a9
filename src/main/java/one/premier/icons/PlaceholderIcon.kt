package one.premier.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Placeholder for an icon whose artwork is not in the tree: one solid square in the icon's own
 * colour, 24 dp.
 */
internal fun placeholderIcon(name: String, color: Color): ImageVector =
    ImageVector.Builder(
        name = name,
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        path(fill = SolidColor(color)) {
            moveTo(4.0f, 4.0f)
            lineTo(20.0f, 4.0f)
            lineTo(20.0f, 20.0f)
            lineTo(4.0f, 20.0f)
            close()
        }
    }.build()
