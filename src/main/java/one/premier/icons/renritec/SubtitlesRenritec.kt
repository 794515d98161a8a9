/*
 * Builds, on first read, a subtitles-style icon for the IconsRenritec receiver and keeps it in a
 * private file-level variable that every later read returns. The drawing is five stroked paths
 * with no fill: a rounded-rectangle frame and four short horizontal bars set in two rows, with a
 * gap in each row. All five paths share one opaque colour, a stroke width of 2, butt caps and
 * round joins, so only their geometry differs.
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
 * Null until the getter first runs; after that it holds the built vector, and nothing here clears
 * it.
 */
private var subtitlesRenritecCache: ImageVector? = null

public val IconsRenritec.SubtitlesRenritec: ImageVector
    get() {
        // Reading the var into a local lets the null check smart-cast it, which Kotlin refuses for
        // a mutable property read directly.
        val cached = subtitlesRenritecCache
        if (cached != null) return cached
        // The viewport is 24 by 25 units at a default size of 24 by 25 dp, so one unit is one dp
        // at default size; the finished vector is stored in the cache before it is returned.
        return ImageVector.Builder(
            name = "SubtitlesRenritec",
            defaultWidth = 24.0.dp,
            defaultHeight = 25.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 25.0f
        ).apply {
            // Frame: straight edges joined by four quarter arcs of radius 2, traced clockwise on
            // screen from the top-left. Its stroke, 1 unit either side of the outline, spans x 2
            // to 22 and y 4.5 to 20.5, inside the viewport.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(5.0f, 5.5f)
                    horizontalLineTo(19.0f)
                    arcTo(2.0f, 2.0f, 0.0f, false, true, 21.0f, 7.5f)
                    verticalLineTo(17.5f)
                    arcTo(2.0f, 2.0f, 0.0f, false, true, 19.0f, 19.5f)
                    horizontalLineTo(5.0f)
                    arcTo(2.0f, 2.0f, 0.0f, false, true, 3.0f, 17.5f)
                    verticalLineTo(7.5f)
                    arcTo(2.0f, 2.0f, 0.0f, false, true, 5.0f, 5.5f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF5A6877)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1.0f,
                trimPathStart = 0.0f,
                trimPathEnd = 1.0f,
                trimPathOffset = 0.0f
            )
            // Top row, left bar from x 9 to 6 at y 11.5. The right bar starts at x 11, which
            // leaves a 2-unit gap; butt caps keep it open, whereas round caps would add 1 unit at
            // each end and close it.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(9.0f, 11.5f)
                    horizontalLineTo(6.0f)
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF5A6877)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1.0f,
                trimPathStart = 0.0f,
                trimPathEnd = 1.0f,
                trimPathOffset = 0.0f
            )
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(18.0f, 11.5f)
                    horizontalLineTo(11.0f)
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF5A6877)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1.0f,
                trimPathStart = 0.0f,
                trimPathEnd = 1.0f,
                trimPathOffset = 0.0f
            )
            // The bottom row swaps the lengths: this 3-unit bar runs from x 15 to 18 and a 7-unit
            // bar from 6 to 13, again with a 2-unit gap.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(18.0f, 15.5f)
                    horizontalLineTo(15.0f)
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF5A6877)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1.0f,
                trimPathStart = 0.0f,
                trimPathEnd = 1.0f,
                trimPathOffset = 0.0f
            )
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(13.0f, 15.5f)
                    horizontalLineTo(6.0f)
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF5A6877)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1.0f,
                trimPathStart = 0.0f,
                trimPathEnd = 1.0f,
                trimPathOffset = 0.0f
            )
        }.build().also { subtitlesRenritecCache = it }
    }
