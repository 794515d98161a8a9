package one.premier.icons.general

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

/**
 * Outlined error mark: a circle of radius 10 about (12, 12) with an exclamation mark inside, drawn
 * as 2-wide round strokes. Built on first read and then reused.
 */
val IconsGeneral.errorCircleLine: ImageVector
    get() {
        if (errorCircleLineImage != null) return errorCircleLineImage!!
        errorCircleLineImage = ImageVector.Builder(
            name = "ErrorCircleLine",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).addPath(
            pathData = PathData {
                moveTo(12f, 2f)
                curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                curveTo(2f, 17.52f, 6.48f, 22f, 12f, 22f)
                curveTo(17.52f, 22f, 22f, 17.52f, 22f, 12f)
                curveTo(22f, 6.48f, 17.52f, 2f, 12f, 2f)
                close()
                moveTo(12f, 8f)
                lineTo(12f, 12f)
                moveTo(12f, 16f)
                lineTo(12.01f, 16f)
            },
            fill = null,
            stroke = SolidColor(Color(0xFFF9F9F9)),
            strokeAlpha = 1.0f,
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
        ).build()
        return errorCircleLineImage!!
    }

private var errorCircleLineImage: ImageVector? = null
