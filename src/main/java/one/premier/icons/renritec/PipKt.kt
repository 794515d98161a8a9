/*
 * Exposes a vector icon drawn in a 24 by 24 viewport as an extension property on IconsRenritec; it
 * is built on first read and then cached in a file-private field. The picture has three filled
 * paths. The first is a thick frame whose bottom and right edges stop short, leaving its
 * lower-right corner open. The second is a smaller rounded frame sitting across that opening. The
 * third is an arrow inside the large frame pointing down and right toward the small one.
 */
package one.premier.icons.renritec

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Holds the built icon after the first read of Pip; it is null until then and nothing in this file
 * resets it.
 */
private var pipVector: ImageVector? = null

public val IconsRenritec.Pip: ImageVector
    get() {
        // Kotlin cannot smart-cast a mutable top-level property, so the field is copied into a
        // local before the null check.
        val current = pipVector
        if (current != null) {
            return current
        }
        val built = ImageVector.Builder(
            name = "Pip",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Large frame drawn as one contour that runs along the inner edge and back along the
            // outer edge. The band is 1.692 thick: the inner left edge is at 2.692 against the
            // outer at 1.0, and the inner top is at 3.692 against the outer at 2.0.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(4.103f, 3.692f)
                    curveTo(3.324f, 3.692f, 2.692f, 4.324f, 2.692f, 5.103f)
                    verticalLineTo(14.128f)
                    curveTo(2.692f, 14.907f, 3.324f, 15.538f, 4.103f, 15.538f)
                    // The bottom band ends at x 8.051, which leaves a gap of about 1.975 before
                    // the small frame's outer left edge at 10.026.
                    horizontalLineTo(8.051f)
                    verticalLineTo(17.231f)
                    horizontalLineTo(4.103f)
                    curveTo(2.389f, 17.231f, 1.0f, 15.842f, 1.0f, 14.128f)
                    verticalLineTo(5.103f)
                    curveTo(1.0f, 3.389f, 2.389f, 2.0f, 4.103f, 2.0f)
                    horizontalLineTo(17.641f)
                    curveTo(19.354f, 2.0f, 20.744f, 3.389f, 20.744f, 5.103f)
                    // The right band likewise stops at y 9.051, about 1.975 above the small
                    // frame's outer top at 11.026, so the two frames never touch.
                    verticalLineTo(9.051f)
                    horizontalLineTo(19.051f)
                    verticalLineTo(5.103f)
                    curveTo(19.051f, 4.324f, 18.42f, 3.692f, 17.641f, 3.692f)
                    horizontalLineTo(4.103f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                name = "",
                fill = SolidColor(Color(4294572537)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
            )
            // Small frame made of two subpaths, an inner and an outer rounded rectangle. EvenOdd
            // paints only the band between them whichever way each is traced, so the middle stays
            // empty. The band is 1.692 thick (11.718 minus 10.026), the same as the large frame.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(12.0f, 12.718f)
                    curveTo(11.844f, 12.718f, 11.718f, 12.844f, 11.718f, 13.0f)
                    verticalLineTo(19.769f)
                    curveTo(11.718f, 19.925f, 11.844f, 20.051f, 12.0f, 20.051f)
                    horizontalLineTo(21.026f)
                    curveTo(21.181f, 20.051f, 21.308f, 19.925f, 21.308f, 19.769f)
                    verticalLineTo(13.0f)
                    curveTo(21.308f, 12.844f, 21.181f, 12.718f, 21.026f, 12.718f)
                    horizontalLineTo(12.0f)
                    close()
                    moveTo(10.026f, 13.0f)
                    curveTo(10.026f, 11.91f, 10.91f, 11.026f, 12.0f, 11.026f)
                    horizontalLineTo(21.026f)
                    curveTo(22.116f, 11.026f, 23.0f, 11.91f, 23.0f, 13.0f)
                    verticalLineTo(19.769f)
                    curveTo(23.0f, 20.86f, 22.116f, 21.744f, 21.026f, 21.744f)
                    horizontalLineTo(12.0f)
                    curveTo(10.91f, 21.744f, 10.026f, 20.86f, 10.026f, 19.769f)
                    verticalLineTo(13.0f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                name = "",
                fill = SolidColor(Color(4294572537)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
            )
            // Arrow drawn as one closed outline in a fill color different from the frames. A 45
            // degree shaft runs from the upper left into an L-shaped head whose corner, near (8.9,
            // 9.9), points at the small frame.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(4.632f, 5.632f)
                    curveTo(4.963f, 5.302f, 5.499f, 5.302f, 5.829f, 5.632f)
                    lineTo(7.206f, 7.009f)
                    lineTo(7.205f, 6.797f)
                    curveTo(7.204f, 6.329f, 7.582f, 5.95f, 8.05f, 5.949f)
                    curveTo(8.517f, 5.948f, 8.896f, 6.326f, 8.897f, 6.793f)
                    lineTo(8.902f, 9.049f)
                    curveTo(8.903f, 9.275f, 8.813f, 9.491f, 8.654f, 9.65f)
                    curveTo(8.495f, 9.809f, 8.279f, 9.898f, 8.054f, 9.897f)
                    lineTo(5.798f, 9.892f)
                    curveTo(5.33f, 9.891f, 4.952f, 9.512f, 4.953f, 9.044f)
                    curveTo(4.955f, 8.577f, 5.334f, 8.199f, 5.802f, 8.2f)
                    lineTo(6.004f, 8.2f)
                    lineTo(4.632f, 6.829f)
                    curveTo(4.302f, 6.499f, 4.302f, 5.963f, 4.632f, 5.632f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                name = "",
                fill = SolidColor(Color(4294967295)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
            )
        }.build()
        // Stores the result so later reads skip the builder.
        pipVector = built
        return built
    }
