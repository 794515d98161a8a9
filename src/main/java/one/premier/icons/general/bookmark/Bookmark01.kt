/*
 * Builds a 24 by 24 dp vector icon on the first read of IconsGeneral.Bookmark01 and keeps it in a
 * file-private field, so every later read returns the same ImageVector instance. The icon is one
 * filled contour: a rectangle with rounded top corners whose bottom edge rises in a V to a notch
 * at the horizontal centre.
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

val IconsGeneral.Bookmark01: ImageVector
    get() {
        // The !! is needed because cachedIcon is a mutable top-level var, which Kotlin cannot
        // smart-cast after the null check; once set, the field is never cleared.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "Bookmark01",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).addPath(
            pathData = PathData {
                moveTo(9.759f, 2f)
                horizontalLineTo(14.241f)
                curveTo(15.046f, 2f, 15.711f, 2f, 16.252f, 2.044f)
                curveTo(16.814f, 2.09f, 17.331f, 2.189f, 17.816f, 2.436f)
                curveTo(18.569f, 2.819f, 19.181f, 3.431f, 19.564f, 4.184f)
                curveTo(19.811f, 4.669f, 19.91f, 5.186f, 19.956f, 5.748f)
                curveTo(20f, 6.289f, 20f, 6.954f, 20f, 7.759f)
                verticalLineTo(21f)
                curveTo(20f, 21.357f, 19.81f, 21.686f, 19.502f, 21.865f)
                curveTo(19.194f, 22.044f, 18.813f, 22.045f, 18.504f, 21.868f)
                // Both halves of the bottom edge meet here at (12, 18.152), which is 2.848 units
                // above where the side edges end at y 21. This forms the V notch.
                lineTo(12f, 18.152f)
                lineTo(5.496f, 21.868f)
                curveTo(5.187f, 22.045f, 4.806f, 22.044f, 4.498f, 21.865f)
                curveTo(4.19f, 21.686f, 4f, 21.357f, 4f, 21f)
                lineTo(4f, 7.759f)
                curveTo(4f, 6.954f, 4f, 6.289f, 4.044f, 5.748f)
                curveTo(4.09f, 5.186f, 4.189f, 4.669f, 4.436f, 4.184f)
                curveTo(4.819f, 3.431f, 5.431f, 2.819f, 6.184f, 2.436f)
                curveTo(6.669f, 2.189f, 7.186f, 2.09f, 7.748f, 2.044f)
                curveTo(8.289f, 2f, 8.954f, 2f, 9.759f, 2f)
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
            pathFillType = PathFillType.EvenOdd
        ).build()
        return cachedIcon!!
    }

/**
 * Holds the built icon, and is private to this file, so it does not clash with the same-named
 * fields in the other icon files.
 */
private var cachedIcon: ImageVector? = null
