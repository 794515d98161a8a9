package one.premier.icons.arrows

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Placeholder: the artwork is not in the tree, so the icon is one solid square in its own colour.
 */
public val IconsArrows.ArrowBackInCircle: ImageVector
    get() {
        if (arrowBackInCircleImage != null) {
            return arrowBackInCircleImage!!
        }
        arrowBackInCircleImage = Builder(
            name = "ArrowBackInCircle",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(fill = SolidColor(Color(0xFF9575CD))) {
                moveTo(4.0f, 4.0f)
                lineTo(20.0f, 4.0f)
                lineTo(20.0f, 20.0f)
                lineTo(4.0f, 20.0f)
                close()
            }
        }.build()
        return arrowBackInCircleImage!!
    }

private var arrowBackInCircleImage: ImageVector? = null
