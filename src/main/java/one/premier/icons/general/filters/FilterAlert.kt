/*
 * Builds the FilterAlert icon in code: two white horizontal bars, a white filled circle on each
 * and a small red dot at the top right, all in a 24-unit viewport at 24 dp. The getter caches the
 * built vector in a file-level variable and reuses it on later reads.
 */
package one.premier.icons.general.filters

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral

/**
 * Null before FilterAlert is first read; after that it holds the built icon.
 */
private var _filterAlert: ImageVector? = null

val IconsGeneral.FilterAlert: ImageVector
    get() {
        // In the cached case the Builder is skipped, so repeated reads return one instance.
        if (_filterAlert != null) {
            return _filterAlert!!
        }
        _filterAlert = Builder(name = "FilterAlert", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Circle of radius 4.5 centred at (8.5, 6.5), drawn as four cubic quarter arcs
                // that start from its right-most point (13, 6.5).
                moveTo(13.0f, 6.5f)
                curveTo(13.0f, 8.985f, 10.985f, 11.0f, 8.5f, 11.0f)
                curveTo(6.015f, 11.0f, 4.0f, 8.985f, 4.0f, 6.5f)
                curveTo(4.0f, 4.015f, 6.015f, 2.0f, 8.5f, 2.0f)
                curveTo(10.985f, 2.0f, 13.0f, 4.015f, 13.0f, 6.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The same circle shape moved to centre (15.5, 17.5), so it sits on the lower bar.
                moveTo(20.0f, 17.5f)
                curveTo(20.0f, 19.985f, 17.985f, 22.0f, 15.5f, 22.0f)
                curveTo(13.015f, 22.0f, 11.0f, 19.985f, 11.0f, 17.5f)
                curveTo(11.0f, 15.015f, 13.015f, 13.0f, 15.5f, 13.0f)
                curveTo(17.985f, 13.0f, 20.0f, 15.015f, 20.0f, 17.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // Lower bar: a pill from x 1 to x 23 spanning y 16.5 to y 18.5, with ends of
                // radius 1; it has the same white as the circle, so their overlap reads as one
                // shape.
                moveTo(1.0f, 17.5f)
                curveTo(1.0f, 16.948f, 1.448f, 16.5f, 2.0f, 16.5f)
                horizontalLineTo(22.0f)
                curveTo(22.552f, 16.5f, 23.0f, 16.948f, 23.0f, 17.5f)
                curveTo(23.0f, 18.052f, 22.552f, 18.5f, 22.0f, 18.5f)
                horizontalLineTo(2.0f)
                curveTo(1.448f, 18.5f, 1.0f, 18.052f, 1.0f, 17.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // Upper bar, the same as the lower one but centred on y 6.5, so it passes through
                // the first circle's centre.
                moveTo(1.0f, 6.5f)
                curveTo(1.0f, 5.948f, 1.448f, 5.5f, 2.0f, 5.5f)
                horizontalLineTo(22.0f)
                curveTo(22.552f, 5.5f, 23.0f, 5.948f, 23.0f, 6.5f)
                curveTo(23.0f, 7.052f, 22.552f, 7.5f, 22.0f, 7.5f)
                horizontalLineTo(2.0f)
                curveTo(1.448f, 7.5f, 1.0f, 7.052f, 1.0f, 6.5f)
                close()
            }
            // Red fill as opaque ARGB, the only colour that differs from the white paths.
            path(fill = SolidColor(Color(0xFFD91528)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The dot's centre is (22, 2); stepping back 2 units puts the pen on its left edge
                // at (20, 2).
                moveTo(22.0f, 2.0f)
                moveToRelative(-2.0f, 0.0f)
                // Two half-circle arcs of radius 2, first to (24, 2) and then back to (20, 2),
                // form the whole dot, which spans x 20 to x 24 and y 0 to y 4 and touches the
                // viewport's top and right edges.
                arcToRelative(2.0f, 2.0f, 0.0f, true, true, 4.0f, 0.0f)
                arcToRelative(2.0f, 2.0f, 0.0f, true, true, -4.0f, 0.0f)
            }
        }
        .build()
        // Non-null, because the assignment just above has stored the built vector.
        return _filterAlert!!
    }
