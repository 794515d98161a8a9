package one.premier.icons.general

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Placeholder: the artwork is not in the tree, so the icon is one solid square in its own colour.
 */
val IconsGeneral.errorCircleLine: ImageVector
    get() {
        if (errorCircleLineImage != null) {
            return errorCircleLineImage!!
        }
        errorCircleLineImage = Builder(
            name = "ErrorCircleLine",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(fill = SolidColor(Color(0xFFFF8A65))) {
                moveTo(4.0f, 4.0f)
                lineTo(20.0f, 4.0f)
                lineTo(20.0f, 20.0f)
                lineTo(4.0f, 20.0f)
                close()
            }
        }.build()
        return errorCircleLineImage!!
    }

private var errorCircleLineImage: ImageVector? = null
