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
public val IconsArrows.ArrowLeft: ImageVector
    get() {
        if (arrowLeftImage != null) {
            return arrowLeftImage!!
        }
        arrowLeftImage = Builder(
            name = "ArrowLeft",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(fill = SolidColor(Color(0xFF4FC3F7))) {
                moveTo(4.0f, 4.0f)
                lineTo(20.0f, 4.0f)
                lineTo(20.0f, 20.0f)
                lineTo(4.0f, 20.0f)
                close()
            }
        }.build()
        return arrowLeftImage!!
    }

private var arrowLeftImage: ImageVector? = null
