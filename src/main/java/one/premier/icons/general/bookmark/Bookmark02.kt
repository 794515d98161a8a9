/*
 * Builds and caches the IconsGeneral.Bookmark02 icon on its first read, but as an outline rather
 * than a solid shape. The path has two contours: an outer bookmark shape and the same shape inset
 * by about 2 viewport units. Under NonZero filling the two contours run in opposite directions, so
 * their windings cancel inside the inner one and only the 2-unit band between them is painted.
 */
package one.premier.icons.general.bookmark

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

import one.premier.icons.general.IconsGeneral

val IconsGeneral.Bookmark02: ImageVector
    get() {
        // The !! is required because a mutable top-level var cannot be smart-cast. The first read
        // builds the icon, and each later read goes straight to this return.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "Bookmark02",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).addPath(
            pathData = PathData {
                // The outer contour runs leftwards across the top, down the left side, along the
                // notched bottom and up the right side. For example, its left edge sits at x 4.035
                // against the inner edge at 6.035.
                moveTo(19.595f, 4.1f)
                curveTo(19.215f, 3.35f, 18.605f, 2.74f, 17.855f, 2.36f)
                curveTo(16.995f, 1.92f, 16.075f, 1.92f, 14.235f, 1.92f)
                horizontalLineTo(9.835f)
                curveTo(7.995f, 1.92f, 7.075f, 1.92f, 6.215f, 2.36f)
                curveTo(5.465f, 2.74f, 4.855f, 3.35f, 4.475f, 4.1f)
                curveTo(4.035f, 4.96f, 4.035f, 5.88f, 4.035f, 7.72f)
                verticalLineTo(20.92f)
                curveTo(4.035f, 21.28f, 4.225f, 21.61f, 4.535f, 21.79f)
                curveTo(4.845f, 21.96f, 5.225f, 21.97f, 5.535f, 21.79f)
                lineTo(12.035f, 18.07f)
                lineTo(18.535f, 21.79f)
                curveTo(18.695f, 21.88f, 18.865f, 21.92f, 19.035f, 21.92f)
                curveTo(19.205f, 21.92f, 19.385f, 21.88f, 19.535f, 21.79f)
                curveTo(19.845f, 21.61f, 20.035f, 21.28f, 20.035f, 20.92f)
                verticalLineTo(7.72f)
                curveTo(20.035f, 5.88f, 20.035f, 4.96f, 19.595f, 4.1f)
                close()
                // The inner contour runs the opposite way round: leftwards along the bottom, up
                // the left side, then rightwards across the top. If either contour were reversed,
                // NonZero would fill the whole bookmark instead of leaving a hole.
                moveTo(18.035f, 19.2f)
                lineTo(12.535f, 16.05f)
                curveTo(12.375f, 15.96f, 12.205f, 15.92f, 12.035f, 15.92f)
                curveTo(11.865f, 15.92f, 11.695f, 15.96f, 11.535f, 16.05f)
                lineTo(6.035f, 19.2f)
                verticalLineTo(7.72f)
                curveTo(6.035f, 6.25f, 6.035f, 5.44f, 6.255f, 5.01f)
                curveTo(6.445f, 4.63f, 6.745f, 4.33f, 7.125f, 4.14f)
                curveTo(7.555f, 3.92f, 8.365f, 3.92f, 9.835f, 3.92f)
                horizontalLineTo(14.235f)
                curveTo(15.705f, 3.92f, 16.515f, 3.92f, 16.945f, 4.14f)
                curveTo(17.325f, 4.33f, 17.625f, 4.63f, 17.815f, 5.01f)
                curveTo(18.035f, 5.44f, 18.035f, 6.25f, 18.035f, 7.72f)
                verticalLineTo(19.2f)
                close()
            },
            fill = SolidColor(Color(0xFFF9F9F9)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ).build()
        return cachedIcon!!
    }

private var cachedIcon: ImageVector? = null
