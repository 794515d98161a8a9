/*
 * Defines a 24 by 24 vector icon as an extension property, built once from a single filled path
 * and then reused. The getter checks a private top-level cache and, when it is empty, runs an
 * ImageVector builder, stores the result and returns it. The path is split into four closed
 * subpaths, each starting with moveTo and ending with close. They share one opaque fill and draw
 * no stroke. Callers only read the property; nothing outside this file writes the cache.
 */
package one.premier.icons.general.clap

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import one.premier.icons.general.IconsGeneral

// Cached vector, built on first access
private var _ClapAwesome01: ImageVector? = null

/**
 * The getter runs on every read, but only the first read that finds the cache empty pays for
 * building; every later read returns that same ImageVector instance.
 */
val IconsGeneral.ClapAwesome01: ImageVector
    get() {
        // Kotlin cannot smart-cast a mutable top-level var after a null check, so the non-null
        // assertion on the next line is needed even though the check has just passed.
        if (_ClapAwesome01 != null) {
            return _ClapAwesome01!!
        }
        // The default size in dp equals the viewport size in units, so one path unit draws as one
        // dp at the default size; drawn at 48 dp, each unit covers 2 dp.
        _ClapAwesome01 = ImageVector.Builder(
            name = "clapAwesome01",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The stroke is null and its width is 0, so only the fill paints this path. Because
            // DefaultFillType is the non-zero winding rule, whether the inner subpaths cut holes
            // in the outer one depends on the direction they wind.
            addPath(
                pathData = PathBuilder().apply {
                    // The first subpath begins here and traces the outermost contour; every
                    // coordinate that follows is absolute within the 0 to 24 viewport.
                    moveTo(10.5914f, 22.3703f)
                    curveTo(9.49137f, 22.3703f, 8.46137f, 22.1203f, 7.50137f, 21.6103f)
                    curveTo(7.29137f, 21.5003f, 7.14137f, 21.3203f, 7.07137f, 21.1103f)
                    curveTo(3.81137f, 20.7203f, 1.24137f, 18.0203f, 0.341368f, 15.4203f)
                    // This control point has x = -0.178632, just left of the viewport's 0 edge;
                    // the curve is pulled toward it but ends at x = 0.191368.
                    curveTo(-0.178632f, 13.9503f, 0.00136803f, 12.6503f, 0.191368f, 11.7903f)
                    curveTo(0.331368f, 11.1203f, 0.561368f, 10.5603f, 0.781368f, 10.0103f)
                    curveTo(1.02137f, 9.42034f, 1.24137f, 8.86034f, 1.31137f, 8.23034f)
                    // All four x values equal 1.31137, so this curve is a straight vertical run
                    // from y 8.23034 to 7.90034, written as a cubic.
                    curveTo(1.31137f, 8.15034f, 1.31137f, 8.03034f, 1.31137f, 7.90034f)
                    curveTo(1.29137f, 7.30034f, 1.26137f, 6.30034f, 2.06137f, 5.61034f)
                    curveTo(2.62137f, 5.08034f, 3.50137f, 5.00034f, 3.76137f, 4.99034f)
                    curveTo(4.20137f, 4.97034f, 4.65137f, 5.05034f, 5.10137f, 5.22034f)
                    curveTo(5.54137f, 5.38034f, 6.05137f, 5.67034f, 6.45137f, 6.22034f)
                    lineTo(8.14137f, 4.40034f)
                    curveTo(8.56137f, 3.92034f, 9.03137f, 3.39034f, 9.35137f, 3.05034f)
                    curveTo(9.93137f, 2.43034f, 10.7714f, 2.02034f, 11.5414f, 2.00034f)
                    curveTo(12.1714f, 1.99034f, 12.7214f, 2.20034f, 13.1514f, 2.62034f)
                    curveTo(13.2614f, 2.73034f, 13.3514f, 2.83034f, 13.4314f, 2.94034f)
                    curveTo(14.3314f, 2.47034f, 15.2914f, 2.50034f, 16.0514f, 3.08034f)
                    curveTo(16.5514f, 3.47034f, 16.8514f, 3.99034f, 16.9014f, 4.58034f)
                    curveTo(16.9214f, 4.79034f, 16.9014f, 5.02034f, 16.8614f, 5.24034f)
                    curveTo(17.2014f, 5.36034f, 17.5214f, 5.55034f, 17.7914f, 5.80034f)
                    curveTo(17.8214f, 5.83034f, 17.8514f, 5.86034f, 17.8714f, 5.88034f)
                    curveTo(19.1414f, 5.74034f, 20.2114f, 6.32034f, 20.5814f, 7.36034f)
                    curveTo(20.6314f, 7.50034f, 20.6714f, 7.64034f, 20.6914f, 7.77034f)
                    curveTo(21.7214f, 7.74034f, 22.5614f, 8.19034f, 22.9814f, 9.04034f)
                    curveTo(23.2414f, 9.55034f, 23.2714f, 10.1003f, 23.0914f, 10.6303f)
                    curveTo(23.0014f, 10.8803f, 22.8714f, 11.1103f, 22.7214f, 11.3103f)
                    curveTo(22.9914f, 11.5703f, 23.2114f, 11.8903f, 23.3514f, 12.2603f)
                    curveTo(23.8514f, 13.6003f, 22.9714f, 14.5103f, 22.0314f, 15.1103f)
                    curveTo(22.1214f, 15.2303f, 22.1914f, 15.3803f, 22.2514f, 15.5303f)
                    curveTo(22.9914f, 17.4403f, 21.0214f, 18.4103f, 20.2714f, 18.7803f)
                    // A short straight step of 0.24 in x and 0.12 in y links the two curves on
                    // either side.
                    lineTo(20.0314f, 18.9003f)
                    curveTo(19.9614f, 18.9303f, 16.5314f, 20.5603f, 14.3714f, 21.5003f)
                    curveTo(13.0314f, 22.0903f, 11.7714f, 22.3803f, 10.5814f, 22.3803f)
                    // The previous curve ends at (10.5814, 22.3803), 0.01 off the start point
                    // (10.5914, 22.3703) in each axis, so this line meets the start and close()
                    // then adds no visible segment.
                    lineTo(10.5914f, 22.3703f)
                    close()
                    // The second subpath begins here and is drawn on its own, apart from the first
                    // outline.
                    moveTo(10.5814f, 20.5603f)
                    curveTo(11.5614f, 20.5803f, 12.5514f, 20.3203f, 13.6614f, 19.8403f)
                    curveTo(15.8014f, 18.9003f, 19.2114f, 17.2903f, 19.2414f, 17.2703f)
                    lineTo(19.4914f, 17.1403f)
                    curveTo(20.6314f, 16.5803f, 20.6614f, 16.3703f, 20.5814f, 16.1603f)
                    curveTo(20.5514f, 16.0703f, 20.4514f, 16.0003f, 20.3514f, 15.9403f)
                    lineTo(19.7514f, 16.2303f)
                    curveTo(19.3014f, 16.4503f, 18.7614f, 16.2603f, 18.5514f, 15.8103f)
                    curveTo(18.3314f, 15.3603f, 18.5214f, 14.8203f, 18.9714f, 14.6103f)
                    lineTo(19.9614f, 14.1303f)
                    // The first control point equals the current point (19.9614, 14.1303), so the
                    // curve leaves that point along the direction of its second control point.
                    curveTo(19.9614f, 14.1303f, 19.9814f, 14.1203f, 20.0014f, 14.1103f)
                    curveTo(20.5114f, 13.8903f, 21.8414f, 13.3003f, 21.6814f, 12.8803f)
                    curveTo(21.5714f, 12.5903f, 21.3314f, 12.4603f, 21.2114f, 12.4303f)
                    curveTo(20.9014f, 12.5603f, 20.2814f, 12.8903f, 19.8914f, 13.1103f)
                    curveTo(19.4614f, 13.3503f, 18.9114f, 13.2003f, 18.6714f, 12.7603f)
                    curveTo(18.4314f, 12.3303f, 18.5814f, 11.7803f, 19.0214f, 11.5403f)
                    curveTo(19.2114f, 11.4303f, 20.1514f, 10.9103f, 20.6414f, 10.7203f)
                    curveTo(20.9614f, 10.5603f, 21.3314f, 10.2703f, 21.4114f, 10.0303f)
                    curveTo(21.4314f, 9.98034f, 21.4414f, 9.93034f, 21.3914f, 9.83034f)
                    curveTo(21.2114f, 9.46034f, 20.5514f, 9.54034f, 20.1314f, 9.69034f)
                    lineTo(18.8914f, 10.2703f)
                    curveTo(19.1314f, 11.3803f, 18.2714f, 12.4903f, 17.8914f, 12.9803f)
                    lineTo(17.7214f, 13.1903f)
                    curveTo(17.6714f, 13.2503f, 15.3014f, 16.2203f, 13.7714f, 18.0103f)
                    curveTo(12.7814f, 19.1803f, 11.7114f, 20.0303f, 10.5814f, 20.5403f)
                    // The last curve ends at (10.5814, 20.5403) and this line rises 0.02 to y
                    // 20.5603, which returns to this subpath's start at (10.5814, 20.5603) before
                    // close().
                    verticalLineTo(20.5603f)
                    close()
                    // The third subpath begins here.
                    moveTo(3.88137f, 6.79034f)
                    // Every y value here is 6.79034, so this curve is a flat horizontal piece that
                    // steps 0.05 left in x.
                    curveTo(3.88137f, 6.79034f, 3.84137f, 6.79034f, 3.83137f, 6.79034f)
                    curveTo(3.58137f, 6.79034f, 3.33137f, 6.89034f, 3.27137f, 6.94034f)
                    curveTo(3.09137f, 7.10034f, 3.09137f, 7.41034f, 3.10137f, 7.84034f)
                    curveTo(3.10137f, 8.04034f, 3.10137f, 8.24034f, 3.10137f, 8.40034f)
                    curveTo(3.00137f, 9.30034f, 2.72137f, 10.0003f, 2.44137f, 10.6803f)
                    curveTo(2.24137f, 11.1703f, 2.05137f, 11.6403f, 1.94137f, 12.1603f)
                    curveTo(1.72137f, 13.1903f, 1.75137f, 14.0103f, 2.03137f, 14.8203f)
                    curveTo(2.79137f, 17.0003f, 4.97137f, 19.2503f, 7.69137f, 19.3503f)
                    curveTo(9.36137f, 19.4003f, 10.9414f, 18.5603f, 12.3814f, 16.8603f)
                    curveTo(13.8914f, 15.0803f, 16.2514f, 12.1303f, 16.2714f, 12.1103f)
                    lineTo(16.4414f, 11.8903f)
                    curveTo(17.2214f, 10.8803f, 17.1614f, 10.6803f, 16.9914f, 10.5303f)
                    curveTo(16.9214f, 10.4703f, 16.8114f, 10.4403f, 16.6814f, 10.4303f)
                    lineTo(16.2614f, 10.9603f)
                    curveTo(15.9514f, 11.3503f, 15.3914f, 11.4203f, 15.0014f, 11.1103f)
                    curveTo(14.6114f, 10.8003f, 14.5414f, 10.2403f, 14.8514f, 9.85034f)
                    lineTo(15.5314f, 8.99034f)
                    // As at the earlier curve, the first control point repeats the current point
                    // (15.5314, 8.99034).
                    curveTo(15.5314f, 8.99034f, 15.5514f, 8.97034f, 15.5614f, 8.95034f)
                    curveTo(15.9214f, 8.53034f, 16.8614f, 7.42034f, 16.5314f, 7.11034f)
                    curveTo(16.3214f, 6.92034f, 16.0414f, 6.87034f, 15.9214f, 6.90034f)
                    curveTo(15.7014f, 7.15034f, 15.2814f, 7.73034f, 15.0214f, 8.11034f)
                    curveTo(14.7314f, 8.52034f, 14.1814f, 8.62034f, 13.7714f, 8.33034f)
                    curveTo(13.3614f, 8.05034f, 13.2614f, 7.49034f, 13.5414f, 7.08034f)
                    curveTo(13.6714f, 6.90034f, 14.3114f, 5.98034f, 14.6614f, 5.61034f)
                    curveTo(14.9714f, 5.26034f, 15.0914f, 4.93034f, 15.0814f, 4.75034f)
                    curveTo(15.0814f, 4.71034f, 15.0714f, 4.63034f, 14.9214f, 4.52034f)
                    curveTo(14.5914f, 4.27034f, 14.0414f, 4.63034f, 13.7314f, 4.94034f)
                    lineTo(12.7614f, 6.15034f)
                    curveTo(12.4514f, 6.54034f, 11.8814f, 6.60034f, 11.4914f, 6.29034f)
                    curveTo(11.1014f, 5.98034f, 11.0414f, 5.41034f, 11.3514f, 5.02034f)
                    lineTo(12.0314f, 4.17034f)
                    curveTo(11.9914f, 4.08034f, 11.9414f, 4.01034f, 11.8614f, 3.93034f)
                    curveTo(11.8014f, 3.87034f, 11.7314f, 3.82034f, 11.5514f, 3.82034f)
                    curveTo(11.2614f, 3.82034f, 10.8814f, 4.02034f, 10.6314f, 4.30034f)
                    curveTo(10.3114f, 4.64034f, 9.86137f, 5.16034f, 9.48137f, 5.59034f)
                    lineTo(8.96137f, 6.19034f)
                    lineTo(6.78137f, 8.48034f)
                    curveTo(6.55137f, 8.72034f, 6.20137f, 8.82034f, 5.88137f, 8.72034f)
                    curveTo(5.56137f, 8.63034f, 5.31137f, 8.36034f, 5.25137f, 8.03034f)
                    curveTo(5.10137f, 7.27034f, 4.74137f, 7.05034f, 4.45137f, 6.94034f)
                    curveTo(4.23137f, 6.86034f, 4.03137f, 6.82034f, 3.85137f, 6.82034f)
                    // The last curve ends at (3.85137, 6.82034), and this line moves 0.03 right
                    // and 0.03 up to the start at (3.88137, 6.79034), closing the loop exactly.
                    lineTo(3.88137f, 6.79034f)
                    close()
                    // The fourth and smallest subpath begins here and spans about 1 unit in x and
                    // 1 unit in y.
                    moveTo(18.3914f, 7.67034f)
                    curveTo(18.3214f, 8.03034f, 18.1614f, 8.39034f, 17.9714f, 8.72034f)
                    lineTo(18.9414f, 8.26034f)
                    curveTo(18.9414f, 8.16034f, 18.9414f, 8.07034f, 18.8914f, 7.97034f)
                    curveTo(18.8214f, 7.78034f, 18.6114f, 7.69034f, 18.3914f, 7.67034f)
                    // The previous curve already ends at this subpath's start (18.3914, 7.67034),
                    // so close() only marks it as closed and adds no length.
                    close()
                }.nodes,
                pathFillType = DefaultFillType,
                name = "",
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
            )
        }.build()
        // The assertion holds because the assignment above has just stored a built, non-null
        // vector.
        return _ClapAwesome01!!
    }
