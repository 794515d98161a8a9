/*
 * Builds a plus-sign icon as an extension property on IconsGeneral. The first read draws it once
 * into a private top-level field, and every later read returns that same vector.
 */
package one.premier.icons.general.plus

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import one.premier.icons.general.IconsGeneral

public val IconsGeneral.Plus: ImageVector
    get() {
        // A non-null field means an earlier read already built the icon. The field is only ever
        // assigned just below, so every later access takes this branch.
        if (_plus != null) {
            return _plus!!
        }
        _plus = Builder(name = "Plus", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Only the fill shapes the icon: with stroke null, the stroke width, cap, join and
            // miter values draw nothing.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // A single closed outline traces both bars. Each arm is 2 units wide (11 to 13)
                // and spans 4 to 20. Each pair of curves caps an arm end with a half circle of
                // radius 1, e.g. from (13, 5) over (12, 4) to (11, 5).
                moveTo(13.0f, 5.0f)
                curveTo(13.0f, 4.448f, 12.552f, 4.0f, 12.0f, 4.0f)
                curveTo(11.448f, 4.0f, 11.0f, 4.448f, 11.0f, 5.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(5.0f)
                curveTo(4.448f, 11.0f, 4.0f, 11.448f, 4.0f, 12.0f)
                curveTo(4.0f, 12.552f, 4.448f, 13.0f, 5.0f, 13.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(19.0f)
                curveTo(11.0f, 19.552f, 11.448f, 20.0f, 12.0f, 20.0f)
                curveTo(12.552f, 20.0f, 13.0f, 19.552f, 13.0f, 19.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(19.0f)
                curveTo(19.552f, 13.0f, 20.0f, 12.552f, 20.0f, 12.0f)
                curveTo(20.0f, 11.448f, 19.552f, 11.0f, 19.0f, 11.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(5.0f)
                close()
            }
        }.build()
        return _plus!!
    }

/**
 * Null until the first read of Plus builds the icon.
 */
private var _plus: ImageVector? = null
