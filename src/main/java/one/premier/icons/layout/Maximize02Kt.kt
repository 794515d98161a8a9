package one.premier.icons.layout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Placeholder: the artwork is not in the tree, so the icon is one solid square in its own colour.
 */
public val IconsLayout.Maximize02: ImageVector
    get() {
        if (maximize02Image != null) {
            return maximize02Image!!
        }
        maximize02Image = Builder(
            name = "Maximize02",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(fill = SolidColor(Color(0xFF4DB6AC))) {
                moveTo(4.0f, 4.0f)
                lineTo(20.0f, 4.0f)
                lineTo(20.0f, 20.0f)
                lineTo(4.0f, 20.0f)
                close()
            }
        }.build()
        return maximize02Image!!
    }

private var maximize02Image: ImageVector? = null
