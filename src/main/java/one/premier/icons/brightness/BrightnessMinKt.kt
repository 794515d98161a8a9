/*
 * Draws a sun-shaped brightness icon as a Compose ImageVector and caches it, so it is built only
 * once. Reading the IconsMedia extension property checks a file-level cache. On the first read it
 * runs the vector Builder, adds nine fill-only paths (eight rounded rays and a central disc),
 * builds the result and stores it in the cache. Every later read returns that same stored
 * instance.
 */
package one.premier.icons.brightness

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import one.premier.icons.media.IconsMedia

/**
 * Holds the built icon. It stays null until the first getter call and is never reset afterwards,
 * so the build runs only while it is null.
 */
private var _brightness_min: ImageVector? = null

/**
 * Extension on IconsMedia: any read of IconsMedia.BrightnessMin comes through this getter, which
 * builds the icon on demand.
 */
public val IconsMedia.BrightnessMin: ImageVector
    get() {
        // Fast path: once the vector has been built, it is returned without rebuilding any paths.
        if (_brightness_min != null) {
            return _brightness_min!!
        }
        // The default size and the viewport match (24 by 25), so one viewport unit is one dp at
        // the default size. The centre used by every shape is (12, 12.5), which is the middle of
        // the viewport.
        _brightness_min = Builder(name = "BrightnessMin", defaultWidth = 24.0.dp, defaultHeight =
                25.0.dp, viewportWidth = 24.0f, viewportHeight = 25.0f).apply {
            // All nine paths share this fill and have no stroke, so the stroke settings have no
            // effect. Top ray: a vertical capsule 2 units wide from y 2.5 to y 5.5 at x 12. The
            // curve control points sit 0.552 from the corners, which gives round ends of radius 1.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(13.0f, 3.5f)
                curveTo(13.0f, 2.948f, 12.552f, 2.5f, 12.0f, 2.5f)
                curveTo(11.448f, 2.5f, 11.0f, 2.948f, 11.0f, 3.5f)
                verticalLineTo(4.5f)
                curveTo(11.0f, 5.052f, 11.448f, 5.5f, 12.0f, 5.5f)
                curveTo(12.552f, 5.5f, 13.0f, 5.052f, 13.0f, 4.5f)
                verticalLineTo(3.5f)
                close()
            }
            // Bottom ray: the top ray mirrored about y 12.5, running from y 19.5 to y 22.5.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(13.0f, 20.5f)
                curveTo(13.0f, 19.948f, 12.552f, 19.5f, 12.0f, 19.5f)
                curveTo(11.448f, 19.5f, 11.0f, 19.948f, 11.0f, 20.5f)
                verticalLineTo(21.5f)
                curveTo(11.0f, 22.052f, 11.448f, 22.5f, 12.0f, 22.5f)
                curveTo(12.552f, 22.5f, 13.0f, 22.052f, 13.0f, 21.5f)
                verticalLineTo(20.5f)
                close()
            }
            // Left ray: a horizontal capsule from x 2 to x 5 along y 12.5.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(2.0f, 12.5f)
                curveTo(2.0f, 11.948f, 2.448f, 11.5f, 3.0f, 11.5f)
                horizontalLineTo(4.0f)
                curveTo(4.552f, 11.5f, 5.0f, 11.948f, 5.0f, 12.5f)
                curveTo(5.0f, 13.052f, 4.552f, 13.5f, 4.0f, 13.5f)
                horizontalLineTo(3.0f)
                curveTo(2.448f, 13.5f, 2.0f, 13.052f, 2.0f, 12.5f)
                close()
            }
            // Upper-left ray, set at 45 degrees. Its rounded ends centre near (5.71, 6.21) and
            // (6.31, 6.81), and its lineTo edges run parallel to that diagonal.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(6.414f, 5.5f)
                curveTo(6.024f, 5.109f, 5.391f, 5.109f, 5.0f, 5.5f)
                curveTo(4.609f, 5.891f, 4.609f, 6.524f, 5.0f, 6.914f)
                lineTo(5.607f, 7.521f)
                curveTo(5.998f, 7.912f, 6.631f, 7.912f, 7.021f, 7.521f)
                curveTo(7.412f, 7.131f, 7.412f, 6.498f, 7.021f, 6.107f)
                lineTo(6.414f, 5.5f)
                close()
            }
            // Upper-right ray: the upper-left ray mirrored about x 12. For example, x 5.0 maps to
            // 19.0 and x 6.414 maps to 17.586.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(19.0f, 5.5f)
                curveTo(19.391f, 5.891f, 19.391f, 6.524f, 19.0f, 6.914f)
                lineTo(18.393f, 7.521f)
                curveTo(18.003f, 7.912f, 17.369f, 7.912f, 16.979f, 7.521f)
                curveTo(16.588f, 7.131f, 16.588f, 6.498f, 16.979f, 6.107f)
                lineTo(17.586f, 5.5f)
                curveTo(17.976f, 5.109f, 18.61f, 5.109f, 19.0f, 5.5f)
                close()
            }
            // Lower-left ray: the upper-left ray mirrored about y 12.5. For example, y 5.5 maps to
            // 19.5, which is where the edge endpoint 19.504 lies.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(7.021f, 18.897f)
                curveTo(7.412f, 18.507f, 7.412f, 17.873f, 7.021f, 17.483f)
                curveTo(6.631f, 17.092f, 5.998f, 17.092f, 5.607f, 17.483f)
                lineTo(5.0f, 18.09f)
                curveTo(4.609f, 18.48f, 4.609f, 19.114f, 5.0f, 19.504f)
                curveTo(5.391f, 19.895f, 6.024f, 19.895f, 6.414f, 19.504f)
                lineTo(7.021f, 18.897f)
                close()
            }
            // Lower-right ray: the lower-left ray mirrored about x 12. It starts at its inner edge
            // rather than its outer end, but it encloses the same kind of shape.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(16.979f, 17.483f)
                curveTo(17.369f, 17.092f, 18.003f, 17.092f, 18.393f, 17.483f)
                lineTo(19.0f, 18.09f)
                curveTo(19.39f, 18.48f, 19.39f, 19.114f, 19.0f, 19.504f)
                curveTo(18.61f, 19.895f, 17.976f, 19.895f, 17.586f, 19.504f)
                lineTo(16.979f, 18.897f)
                curveTo(16.588f, 18.507f, 16.588f, 17.873f, 16.979f, 17.483f)
                close()
            }
            // Right ray: the left ray mirrored about x 12, running from x 19 to x 22.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(20.0f, 11.5f)
                curveTo(19.448f, 11.5f, 19.0f, 11.948f, 19.0f, 12.5f)
                curveTo(19.0f, 13.052f, 19.448f, 13.5f, 20.0f, 13.5f)
                horizontalLineTo(21.0f)
                curveTo(21.552f, 13.5f, 22.0f, 13.052f, 22.0f, 12.5f)
                curveTo(22.0f, 11.948f, 21.552f, 11.5f, 21.0f, 11.5f)
                horizontalLineTo(20.0f)
                close()
            }
            // Central disc of radius 6 centred at (12, 12.5), drawn as four quarter-arc cubics.
            // The control offset 3.314 is 0.552 × 6. Its top edge at y 6.5 leaves a 1-unit gap
            // below the top ray, which ends at 5.5.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(12.0f, 6.5f)
                curveTo(8.686f, 6.5f, 6.0f, 9.186f, 6.0f, 12.5f)
                curveTo(6.0f, 15.814f, 8.686f, 18.5f, 12.0f, 18.5f)
                curveTo(15.314f, 18.5f, 18.0f, 15.814f, 18.0f, 12.5f)
                curveTo(18.0f, 9.186f, 15.314f, 6.5f, 12.0f, 6.5f)
                close()
            }
        }
            .build()
        // By this point the cache has just been assigned a non-null vector, so this assertion
        // holds.
        return _brightness_min!!
    }
