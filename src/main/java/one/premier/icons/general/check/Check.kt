/*
 * Defines IconsGeneral.Check as a 20 by 20 dp check mark, drawn only as a 2-unit stroke with no
 * fill. The lazy delegate builds it on the first read and returns the same instance afterwards.
 */
package one.premier.icons.general.check

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

import one.premier.icons.general.IconsGeneral

val IconsGeneral.Check: ImageVector by lazy { ImageVector.Builder(
    name = "check",
    defaultWidth = 20f.dp,
    defaultHeight = 20f.dp,
    viewportWidth = 20f,
    viewportHeight = 20f,
).addPath(
    pathData = PathData {
        // These are the three vertices of one open polyline, at one viewport unit per dp.
        moveTo(15.556f, 5f)
        // Both segments run at 45 degrees: this one moves 7.778 units in both x and y, and the
        // next moves back 3.334 in each. They therefore meet at a right angle with a Miter join.
        lineTo(7.778f, 12.778f)
        lineTo(4.444f, 9.444f)
    },
    fill = null,
    fillAlpha = 1.0f,
    stroke = SolidColor(Color(0xFFF9F9F9)),
    strokeAlpha = 1.0f,
    strokeLineWidth = 2f,
    strokeLineCap = StrokeCap.Butt,
    strokeLineJoin = StrokeJoin.Miter,
    pathFillType = PathFillType.EvenOdd
).build() }
