/*
 * Builds a 50 by 24 vector image from four filled paths in one light colour and exposes it as an
 * extension property on IconsBankLogos. The first read runs the ImageVector Builder, adds the
 * paths in order, builds the image and stores it in a file-private field. Every later read returns
 * that stored instance without rebuilding. All paths share the same fill, alpha and stroke
 * settings and differ only in geometry and fill rule.
 */
package one.premier.icons.banklogos.sberpay

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.banklogos.IconsBankLogos

/**
 * Holds the built image; null until the first read of sberPay, and afterwards the one instance
 * returned on each read, since nothing in this file clears it.
 */
private var foamIcon: ImageVector? = null

/**
 * The getter either returns the cached field or builds the image, stores it and then returns it,
 * so the Builder runs only when the field is still null.
 */
public val IconsBankLogos.sberPay: ImageVector
    get() {
        // Fast path: once the field is set, reads skip the path building below.
        if (foamIcon != null) {
            return foamIcon!!
        }
        // The viewport equals the default size in dp, so one path unit maps to one dp at the
        // default size; for example, x = 50.0 on the second path lands exactly on the right edge.
        foamIcon = Builder(name = "SberPay", defaultWidth = 50.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 50.0f, viewportHeight = 24.0f).apply {
            // The stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect; only the fill is drawn. EvenOdd matters here because this path has two
            // subpaths, and any area enclosed by both is left unfilled rather than filled twice.
            path(fill = SolidColor(Color(0xFFF9F9F9)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin
                    = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // This smaller closed subpath starts at (16.102, 6.501) and is closed back to that
                // point before the second subpath begins.
                moveTo(16.102f, 6.501f)
                curveTo(13.737f, 8.263f, 11.359f, 10.005f, 8.983f, 11.749f)
                curveTo(7.854f, 11.024f, 6.706f, 10.328f, 5.576f, 9.607f)
                curveTo(5.576f, 10.477f, 5.569f, 11.347f, 5.583f, 12.215f)
                curveTo(6.728f, 12.894f, 7.848f, 13.614f, 8.971f, 14.33f)
                curveTo(11.725f, 12.329f, 14.454f, 10.295f, 17.195f, 8.276f)
                curveTo(16.866f, 7.663f, 16.52f, 7.059f, 16.102f, 6.501f)
                close()
                // This subpath spans roughly x 0 to 18 and y 3 to 21. One control point further
                // down sits at x = -0.127, just left of the viewport.
                moveTo(0.006f, 11.767f)
                curveTo(0.024f, 7.14f, 4.188f, 2.951f, 8.891f, 3.001f)
                curveTo(10.983f, 2.966f, 12.995f, 3.759f, 14.656f, 4.98f)
                curveTo(14.068f, 5.411f, 13.486f, 5.85f, 12.895f, 6.281f)
                curveTo(10.923f, 4.948f, 8.256f, 4.704f, 6.098f, 5.738f)
                curveTo(3.486f, 6.918f, 1.814f, 9.811f, 2.127f, 12.639f)
                curveTo(2.338f, 15.242f, 4.181f, 17.652f, 6.686f, 18.507f)
                curveTo(8.561f, 19.198f, 10.737f, 18.983f, 12.453f, 17.975f)
                curveTo(14.61f, 16.734f, 15.942f, 14.293f, 15.898f, 11.832f)
                curveTo(16.531f, 11.338f, 17.188f, 10.875f, 17.828f, 10.387f)
                curveTo(18.096f, 12.243f, 17.95f, 14.205f, 17.062f, 15.888f)
                curveTo(15.769f, 18.625f, 12.995f, 20.644f, 9.946f, 20.954f)
                curveTo(8.192f, 21.123f, 6.355f, 20.837f, 4.823f, 19.945f)
                curveTo(1.841f, 18.403f, -0.127f, 15.104f, 0.006f, 11.767f)
                close()
            }
            // This path is a single closed subpath spanning about x 41.8 to 50.0 and y 9.0 to
            // 21.1. It uses NonZero where the other three paths use EvenOdd.
            path(fill = SolidColor(Color(0xFFF9F9F9)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin
                    = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(45.234f, 17.644f)
                curveTo(44.085f, 14.768f, 42.927f, 11.897f, 41.799f, 9.012f)
                curveTo(42.501f, 9.017f, 43.202f, 9.017f, 43.904f, 9.012f)
                curveTo(44.659f, 10.938f, 45.369f, 12.882f, 46.12f, 14.808f)
                curveTo(46.835f, 12.911f, 47.338f, 10.934f, 47.986f, 9.012f)
                curveTo(48.657f, 9.014f, 49.329f, 9.014f, 50.0f, 9.021f)
                curveTo(48.879f, 12.23f, 47.784f, 15.45f, 46.678f, 18.665f)
                curveTo(46.359f, 19.492f, 45.97f, 20.406f, 45.158f, 20.826f)
                curveTo(44.425f, 21.114f, 43.57f, 21.038f, 42.882f, 20.649f)
                curveTo(42.903f, 20.028f, 42.905f, 19.404f, 42.886f, 18.781f)
                curveTo(43.284f, 19.011f, 43.745f, 19.311f, 44.218f, 19.125f)
                curveTo(44.827f, 18.915f, 44.997f, 18.187f, 45.234f, 17.644f)
                close()
            }
            // This path has an outer contour and a second contour from (27.481, 7.561) whose
            // points all fall inside the outer one's bounds. Under EvenOdd the area enclosed by
            // both is left empty.
            path(fill = SolidColor(Color(0xFFF9F9F9)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin
                    = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // The outer contour spans about x 24.36 to 33.62 and y 5.58 to 17.56.
                moveTo(24.359f, 5.578f)
                curveTo(24.365f, 9.573f, 24.372f, 13.566f, 24.368f, 17.559f)
                curveTo(25.045f, 17.559f, 25.723f, 17.559f, 26.401f, 17.563f)
                curveTo(26.423f, 16.727f, 26.42f, 15.889f, 26.417f, 15.052f)
                curveTo(26.416f, 14.651f, 26.415f, 14.249f, 26.416f, 13.847f)
                curveTo(26.653f, 13.845f, 26.892f, 13.846f, 27.134f, 13.847f)
                curveTo(28.72f, 13.853f, 30.376f, 13.859f, 31.75f, 12.947f)
                curveTo(33.332f, 11.89f, 33.618f, 9.589f, 32.999f, 7.873f)
                curveTo(32.514f, 6.572f, 31.174f, 5.917f, 29.917f, 5.739f)
                curveTo(28.606f, 5.554f, 27.283f, 5.566f, 25.962f, 5.577f)
                curveTo(25.427f, 5.582f, 24.893f, 5.586f, 24.359f, 5.578f)
                close()
                moveTo(27.481f, 7.561f)
                curveTo(27.12f, 7.568f, 26.76f, 7.576f, 26.405f, 7.562f)
                curveTo(26.416f, 8.994f, 26.414f, 10.429f, 26.403f, 11.861f)
                curveTo(26.74f, 11.851f, 27.079f, 11.857f, 27.417f, 11.864f)
                curveTo(28.083f, 11.876f, 28.75f, 11.888f, 29.409f, 11.778f)
                curveTo(30.117f, 11.66f, 30.84f, 11.222f, 31.055f, 10.469f)
                curveTo(31.365f, 9.551f, 31.195f, 8.232f, 30.201f, 7.857f)
                curveTo(29.332f, 7.523f, 28.403f, 7.542f, 27.481f, 7.561f)
                close()
            }
            path(fill = SolidColor(Color(0xFFF9F9F9)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin
                    = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // As with the previous path, the second contour starting at (38.179, 13.847) lies
                // within the first contour's bounds of about x 33.6 to 40.9 and y 8.7 to 17.6.
                // EvenOdd therefore leaves the area they share unfilled.
                moveTo(34.369f, 9.611f)
                curveTo(34.376f, 10.444f, 34.376f, 11.278f, 34.352f, 12.111f)
                curveTo(35.163f, 10.838f, 36.803f, 10.315f, 38.187f, 10.755f)
                curveTo(38.868f, 10.994f, 38.915f, 11.799f, 38.952f, 12.44f)
                curveTo(38.954f, 12.481f, 38.957f, 12.521f, 38.959f, 12.56f)
                curveTo(38.743f, 12.562f, 38.527f, 12.561f, 38.311f, 12.56f)
                curveTo(37.413f, 12.556f, 36.512f, 12.552f, 35.626f, 12.71f)
                curveTo(34.791f, 12.855f, 33.95f, 13.468f, 33.816f, 14.386f)
                curveTo(33.612f, 15.452f, 33.861f, 16.777f, 34.853f, 17.335f)
                curveTo(36.271f, 18.117f, 38.352f, 17.65f, 39.047f, 16.053f)
                curveTo(39.043f, 16.555f, 39.045f, 17.054f, 39.047f, 17.556f)
                // This straight segment covers only 0.003 units, from y 17.556 to 17.559, before
                // the next curve continues along the bottom edge.
                lineTo(39.047f, 17.559f)
                curveTo(39.648f, 17.561f, 40.248f, 17.561f, 40.848f, 17.559f)
                curveTo(40.839f, 16.777f, 40.844f, 15.994f, 40.849f, 15.211f)
                curveTo(40.856f, 13.931f, 40.864f, 12.65f, 40.812f, 11.372f)
                curveTo(40.782f, 10.219f, 39.914f, 9.231f, 38.836f, 9.019f)
                curveTo(37.354f, 8.722f, 35.682f, 8.748f, 34.369f, 9.611f)
                close()
                moveTo(38.179f, 13.847f)
                curveTo(37.514f, 13.835f, 36.844f, 13.823f, 36.207f, 14.024f)
                curveTo(35.49f, 14.263f, 35.505f, 15.429f, 36.166f, 15.738f)
                curveTo(37.386f, 16.319f, 39.252f, 15.432f, 38.955f, 13.847f)
                curveTo(38.698f, 13.856f, 38.439f, 13.851f, 38.179f, 13.847f)
                close()
            }
        }.build()
        // The non-null assertion holds because the field was assigned from build() just above.
        // This same instance is the one later reads return from the fast path.
        return foamIcon!!
    }
