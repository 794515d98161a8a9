package one.premier.icons.general

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A cross inside a ring: the close button of the player's dialogs. Drawn in the light tone of the
 * player's other icons, 24 units at 24 dp.
 */
public val IconsGeneral.CloseCircle: ImageVector
    get() {
        if (closeCircleImage != null) {
            return closeCircleImage!!
        }
        closeCircleImage = ImageVector.Builder(
            name = "CloseCircle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The ring: radius 11 around the centre (12, 12), drawn as two half arcs.
            path(
                stroke = SolidColor(Color(0xFFF9F9F9)),
                strokeLineWidth = 1.5f,
            ) {
                moveTo(12f, 1f)
                arcTo(11f, 11f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 23f)
                arcTo(11f, 11f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 1f)
                close()
            }
            // The cross: two strokes through the centre, 4 units out along each diagonal.
            path(
                stroke = SolidColor(Color(0xFFF9F9F9)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
            ) {
                moveTo(8f, 8f)
                lineTo(16f, 16f)
                moveTo(16f, 8f)
                lineTo(8f, 16f)
            }
        }.build()
        return closeCircleImage!!
    }

private var closeCircleImage: ImageVector? = null
