package one.premier.icons.arrows

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A back arrow, pointing left, inside a ring: the back button of the player's dialogs. Drawn in
 * the light tone of the player's other icons, 24 units at 24 dp.
 */
public val IconsArrows.ArrowBackInCircle: ImageVector
    get() {
        if (arrowBackInCircleImage != null) {
            return arrowBackInCircleImage!!
        }
        arrowBackInCircleImage = ImageVector.Builder(
            name = "ArrowBackInCircle",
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
            // The arrow: a shaft from x 17 to 7 on the centre line, and its head opening to the
            // right from the tip at (7, 12).
            path(
                stroke = SolidColor(Color(0xFFF9F9F9)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                moveTo(17f, 12f)
                horizontalLineTo(7f)
                moveTo(11f, 8f)
                lineTo(7f, 12f)
                lineTo(11f, 16f)
            }
        }.build()
        return arrowBackInCircleImage!!
    }

private var arrowBackInCircleImage: ImageVector? = null
