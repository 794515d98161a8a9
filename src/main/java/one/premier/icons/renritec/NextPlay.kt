/*
 * Lazily builds a 41 by 40 vector and caches it in a private top-level variable, so later reads
 * return the same instance. It draws three paths in order, so later paths paint over earlier ones:
 * a stroked vertical line, a right-pointing triangle that is both filled and stroked, and a filled
 * rounded bar.
 */
package one.premier.icons.renritec

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

public val IconsRenritec.NextPlay: ImageVector
    get() {
        // Skips building once the cache is set.
        if (nextPlayIcon != null) {
            return nextPlayIcon!!
        }
        // The viewport equals the 41 by 40 dp default size, so one unit draws as one dp.
        nextPlayIcon = ImageVector.Builder(
            name = "NextPlay",
            defaultWidth = 41.dp,
            defaultHeight = 40.dp,
            viewportWidth = 41f,
            viewportHeight = 40f,
        ).apply {
            // Vertical segment at x 27.881 from y 10 to 30. The 1.24 stroke with round caps
            // extends it by 0.62 at each end.
            addPath(
                pathData = PathBuilder().moveTo(27.881f, 10f).verticalLineTo(30f).nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 1.24f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
            // Triangle with vertices (12.167, 10), (12.167, 30) and (26.453, 20). Stroking it in
            // the same colour with round joins softens the corners and grows the shape by about
            // 0.62.
            addPath(
                pathData = PathBuilder().moveTo(12.167f, 30f).verticalLineTo(10f).lineTo(26.453f, 20f).lineTo(
                    12.167f,
                    30f,
                ).close().nodes,
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 1.24f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
            // Bar spanning x 25.5 to 28.833 and y 8.334 to 31.667. Each arcTo is a clockwise
            // quarter turn of radius 1.5, such as (27.333, 8.334) to (28.833, 9.834). The
            // triangle's tip at x 26.453 overlaps the bar.
            addPath(
                pathData = PathBuilder().moveTo(27f, 8.334f).lineTo(27.333f, 8.334f).arcTo(
                    1.5f,
                    1.5f,
                    0f,
                    false,
                    true,
                    28.833f,
                    9.834f,
                ).lineTo(28.833f, 30.167f).arcTo(1.5f, 1.5f, 0f, false, true, 27.333f, 31.667f)
                    .lineTo(27f, 31.667f).arcTo(1.5f, 1.5f, 0f, false, true, 25.5f, 30.167f)
                    .lineTo(25.5f, 9.834f).arcTo(1.5f, 1.5f, 0f, false, true, 27f, 8.334f).close().nodes,
                fill = SolidColor(Color(0xFFFFFFFF)),
            )
        }.build()
        // Non-null because it was assigned just above.
        return nextPlayIcon!!
    }

/**
 * Backing cache for the getter; it stays null until the first read.
 */
private var nextPlayIcon: ImageVector? = null
