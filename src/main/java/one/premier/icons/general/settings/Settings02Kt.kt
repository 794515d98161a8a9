/*
 * Defines the Settings02 icon as an extension property on IconsGeneral. It is built on the first
 * read and then served from a private top-level field. On a miss, the getter runs the builder once
 * with a single even-odd filled path holding two subpaths: a lobed outer outline and a round
 * centre hole. It then stores and returns the result.
 */
package one.premier.icons.general.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import one.premier.icons.general.IconsGeneral

public val IconsGeneral.Settings02: ImageVector
    get() {
        // A non-null field means an earlier read already built the icon. The field is only
        // assigned below, so later reads skip the builder.
        if (_settings02 != null) {
            return _settings02!!
        }
        _settings02 = Builder(name = "Settings02", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // With stroke null, the stroke width, cap, join and miter values draw nothing. Only
            // the fill and its even-odd rule shape the icon.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outer subpath starts on the right edge and runs counterclockwise on screen
                // around the centre (12, 12). It alternates rounded outer lobes, e.g. the top one
                // peaking at (12, 1) and the bottom at (12, 23), with inward dips such as the
                // right one at x 20.06 and the left at x 3.94. Its overall extent is 2 to 22
                // across and 1 to 23 down.
                moveTo(20.58f, 13.58f)
                curveTo(20.24f, 13.12f, 20.06f, 12.57f, 20.06f, 12.0f)
                curveTo(20.06f, 11.43f, 20.24f, 10.89f, 20.58f, 10.43f)
                lineTo(21.53f, 9.15f)
                curveTo(21.81f, 8.77f, 21.97f, 8.32f, 22.0f, 7.84f)
                curveTo(22.02f, 7.37f, 21.91f, 6.91f, 21.67f, 6.5f)
                curveTo(21.43f, 6.09f, 21.08f, 5.76f, 20.65f, 5.55f)
                curveTo(20.22f, 5.33f, 19.74f, 5.25f, 19.27f, 5.3f)
                lineTo(17.67f, 5.46f)
                curveTo(17.1f, 5.52f, 16.53f, 5.4f, 16.03f, 5.12f)
                curveTo(15.54f, 4.84f, 15.15f, 4.41f, 14.92f, 3.89f)
                lineTo(14.26f, 2.45f)
                curveTo(14.06f, 2.02f, 13.75f, 1.65f, 13.35f, 1.39f)
                curveTo(12.95f, 1.14f, 12.48f, 1.0f, 12.0f, 1.0f)
                curveTo(11.52f, 1.0f, 11.05f, 1.14f, 10.65f, 1.39f)
                curveTo(10.25f, 1.65f, 9.94f, 2.02f, 9.74f, 2.45f)
                lineTo(9.09f, 3.89f)
                curveTo(8.86f, 4.41f, 8.47f, 4.84f, 7.97f, 5.12f)
                curveTo(7.48f, 5.4f, 6.9f, 5.52f, 6.33f, 5.46f)
                lineTo(4.73f, 5.3f)
                curveTo(4.26f, 5.25f, 3.78f, 5.33f, 3.35f, 5.55f)
                curveTo(2.92f, 5.76f, 2.57f, 6.09f, 2.33f, 6.5f)
                curveTo(2.09f, 6.91f, 1.98f, 7.37f, 2.0f, 7.84f)
                curveTo(2.03f, 8.32f, 2.19f, 8.77f, 2.47f, 9.15f)
                lineTo(3.42f, 10.43f)
                curveTo(3.76f, 10.89f, 3.94f, 11.44f, 3.94f, 12.0f)
                curveTo(3.94f, 12.56f, 3.76f, 13.11f, 3.42f, 13.57f)
                lineTo(2.47f, 14.85f)
                curveTo(2.19f, 15.23f, 2.03f, 15.68f, 2.0f, 16.16f)
                curveTo(1.98f, 16.63f, 2.09f, 17.09f, 2.33f, 17.5f)
                curveTo(2.57f, 17.91f, 2.92f, 18.24f, 3.35f, 18.45f)
                curveTo(3.78f, 18.67f, 4.26f, 18.75f, 4.73f, 18.7f)
                lineTo(6.33f, 18.54f)
                curveTo(6.9f, 18.48f, 7.47f, 18.6f, 7.97f, 18.88f)
                curveTo(8.46f, 19.16f, 8.86f, 19.59f, 9.09f, 20.11f)
                lineTo(9.74f, 21.55f)
                curveTo(9.94f, 21.98f, 10.25f, 22.35f, 10.65f, 22.61f)
                curveTo(11.05f, 22.86f, 11.52f, 23.0f, 12.0f, 23.0f)
                curveTo(12.48f, 23.0f, 12.95f, 22.86f, 13.35f, 22.61f)
                curveTo(13.75f, 22.35f, 14.06f, 21.98f, 14.26f, 21.55f)
                lineTo(14.91f, 20.11f)
                curveTo(15.14f, 19.6f, 15.53f, 19.17f, 16.03f, 18.89f)
                curveTo(16.52f, 18.6f, 17.1f, 18.48f, 17.67f, 18.54f)
                lineTo(19.26f, 18.71f)
                curveTo(19.74f, 18.76f, 20.22f, 18.67f, 20.65f, 18.46f)
                curveTo(21.07f, 18.24f, 21.42f, 17.91f, 21.66f, 17.51f)
                curveTo(21.9f, 17.1f, 22.02f, 16.63f, 21.99f, 16.16f)
                curveTo(21.97f, 15.69f, 21.8f, 15.24f, 21.52f, 14.86f)
                lineTo(20.58f, 13.58f)
                close()
                // The inner subpath is a circle of radius 3 around (12, 12), passing through (12,
                // 15), (9, 12), (12, 9) and (15, 12). Under the even-odd rule, any point inside it
                // is enclosed by two subpaths and so is left unfilled, whatever direction the
                // circle is traced in.
                moveTo(12.0f, 15.0f)
                curveTo(10.34f, 15.0f, 9.0f, 13.66f, 9.0f, 12.0f)
                curveTo(9.0f, 10.34f, 10.34f, 9.0f, 12.0f, 9.0f)
                curveTo(13.66f, 9.0f, 15.0f, 10.34f, 15.0f, 12.0f)
                curveTo(15.0f, 13.66f, 13.66f, 15.0f, 12.0f, 15.0f)
                close()
            }
        }.build()
        // The field was assigned just above, so this non-null assertion holds on the building
        // path.
        return _settings02!!
    }

/**
 * Null until the first read of Settings02 builds the icon.
 */
private var _settings02: ImageVector? = null
