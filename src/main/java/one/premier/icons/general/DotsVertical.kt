package one.premier.icons.general

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Three dots one above the other (a "more" menu), built on first read and cached.
 */
public val IconsGeneral.DotsVertical: ImageVector
    get() {
        _dotsVertical?.let { return it }
        val icon = Builder(
            name = "DotsVertical", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            for (centerY in listOf(5.0f, 12.0f, 19.0f)) {
                path(fill = SolidColor(Color(0xFFF9F9F9))) {
                    moveTo(12.0f, centerY - 2.0f)
                    arcToRelative(2.0f, 2.0f, 0.0f, true, true, 0.0f, 4.0f)
                    arcToRelative(2.0f, 2.0f, 0.0f, true, true, 0.0f, -4.0f)
                    close()
                }
            }
        }.build()
        _dotsVertical = icon
        return icon
    }

private var _dotsVertical: ImageVector? = null
