/*
 * Builds a sun-shaped vector icon the first time it is read and returns the same ImageVector on
 * later reads. The getter checks a file-private nullable field. Only while that field is null does
 * it run ImageVector.Builder, add nine filled paths of one colour (eight rounded rays and a
 * central disc) and store the result. The cached instance is then returned for the rest of the
 * process.
 */
package one.premier.icons.brightness

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.media.IconsMedia

val IconsMedia.BrightnessMax: ImageVector
    get() {
        // A null field means the icon has not been built yet. The non-null assertion relies on
        // nothing resetting the field to null, and nothing in this file does.
        if (_brightnessMax != null) {
            return _brightnessMax!!
        }
        // The viewport matches the default size, 24 by 25 units, so one path unit is one dp. The
        // odd height puts the vertical centre at y 12.5, where every ray and the disc are centred.
        _brightnessMax = ImageVector.Builder(
            name = "BrightnessMax",
            defaultWidth = 24.0.dp,
            defaultHeight = 25.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 25.0f,
        ).apply {
            // Top ray: a capsule 2 units wide spanning y 0.5 to 5.5, centred on x 12. Each end is
            // a half circle of radius 1 drawn as two cubic curves whose control points sit 0.552
            // from the corners, the usual cubic approximation of a quarter circle.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(13.0f, 1.5f)
                curveTo(13.0f, 0.948f, 12.552f, 0.5f, 12.0f, 0.5f)
                curveTo(11.448f, 0.5f, 11.0f, 0.948f, 11.0f, 1.5f)
                verticalLineTo(4.5f)
                curveTo(11.0f, 5.052f, 11.448f, 5.5f, 12.0f, 5.5f)
                curveTo(12.552f, 5.5f, 13.0f, 5.052f, 13.0f, 4.5f)
                verticalLineTo(1.5f)
                close()
            }
            // Bottom ray: the top one mirrored about y 12.5, so 0.5 becomes 24.5 and 5.5 becomes
            // 19.5. Both rays stay 1 unit clear of the disc edges at y 6.5 and 18.5.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(13.0f, 20.5f)
                curveTo(13.0f, 19.948f, 12.552f, 19.5f, 12.0f, 19.5f)
                curveTo(11.448f, 19.5f, 11.0f, 19.948f, 11.0f, 20.5f)
                verticalLineTo(23.5f)
                curveTo(11.0f, 24.052f, 11.448f, 24.5f, 12.0f, 24.5f)
                curveTo(12.552f, 24.5f, 13.0f, 24.052f, 13.0f, 23.5f)
                verticalLineTo(20.5f)
                close()
            }
            // Left ray: a horizontal capsule from x 0 to 5 across y 11.5 to 13.5. The right ray
            // spans x 19 to 24, which leaves the same 1-unit gap to the disc edges at x 6 and 18.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(0.0f, 12.5f)
                curveTo(0.0f, 11.948f, 0.448f, 11.5f, 1.0f, 11.5f)
                horizontalLineTo(4.0f)
                curveTo(4.552f, 11.5f, 5.0f, 11.948f, 5.0f, 12.5f)
                curveTo(5.0f, 13.052f, 4.552f, 13.5f, 4.0f, 13.5f)
                horizontalLineTo(1.0f)
                curveTo(0.448f, 13.5f, 0.0f, 13.052f, 0.0f, 12.5f)
                close()
            }
            // Top-left diagonal ray: a capsule at 45 degrees whose cap centres are about (4.207,
            // 4.707) and (6.314, 6.814). The straight edge from (3.5, 5.414) to (5.607, 7.521)
            // moves 2.107 along both axes.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(4.914f, 4.0f)
                curveTo(4.524f, 3.609f, 3.891f, 3.609f, 3.5f, 4.0f)
                curveTo(3.109f, 4.391f, 3.109f, 5.024f, 3.5f, 5.414f)
                lineTo(5.607f, 7.521f)
                curveTo(5.998f, 7.912f, 6.631f, 7.912f, 7.021f, 7.521f)
                curveTo(7.412f, 7.131f, 7.412f, 6.498f, 7.021f, 6.107f)
                lineTo(4.914f, 4.0f)
                close()
            }
            // Top-right ray: the top-left one mirrored about x 12, so 4.914 becomes 19.086 and
            // 7.021 becomes 16.979.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(20.5f, 4.0f)
                curveTo(20.891f, 4.391f, 20.891f, 5.024f, 20.5f, 5.414f)
                lineTo(18.393f, 7.521f)
                curveTo(18.003f, 7.912f, 17.369f, 7.912f, 16.979f, 7.521f)
                curveTo(16.588f, 7.131f, 16.588f, 6.498f, 16.979f, 6.107f)
                lineTo(19.086f, 4.0f)
                curveTo(19.476f, 3.609f, 20.11f, 3.609f, 20.5f, 4.0f)
                close()
            }
            // Bottom-left ray: close to the top-left ray mirrored about y 12.5, where 4.0 maps to
            // 21.0 and 5.414 maps to 19.586.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(7.021f, 18.897f)
                curveTo(7.412f, 18.507f, 7.412f, 17.873f, 7.021f, 17.483f)
                curveTo(6.631f, 17.092f, 5.998f, 17.092f, 5.607f, 17.483f)
                lineTo(3.504f, 19.586f)
                curveTo(3.114f, 19.976f, 3.114f, 20.61f, 3.504f, 21.0f)
                curveTo(3.895f, 21.39f, 4.528f, 21.39f, 4.918f, 21.0f)
                lineTo(7.021f, 18.897f)
                close()
            }
            // Bottom-right ray: close to the top-right ray mirrored about y 12.5. It is traced
            // from its inner end at (16.979, 17.483) and returns there after the last curve.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(16.979f, 17.483f)
                curveTo(17.369f, 17.092f, 18.003f, 17.092f, 18.393f, 17.483f)
                lineTo(20.5f, 19.59f)
                curveTo(20.89f, 19.98f, 20.89f, 20.614f, 20.5f, 21.004f)
                curveTo(20.11f, 21.395f, 19.476f, 21.395f, 19.086f, 21.004f)
                lineTo(16.979f, 18.897f)
                curveTo(16.588f, 18.507f, 16.588f, 17.873f, 16.979f, 17.483f)
                close()
            }
            // Right ray: the left ray mirrored about x 12, spanning x 19 to 24.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(20.0f, 11.5f)
                curveTo(19.448f, 11.5f, 19.0f, 11.948f, 19.0f, 12.5f)
                curveTo(19.0f, 13.052f, 19.448f, 13.5f, 20.0f, 13.5f)
                horizontalLineTo(23.0f)
                curveTo(23.552f, 13.5f, 24.0f, 13.052f, 24.0f, 12.5f)
                curveTo(24.0f, 11.948f, 23.552f, 11.5f, 23.0f, 11.5f)
                horizontalLineTo(20.0f)
                close()
            }
            // Central disc of radius 6 centred at (12, 12.5), made of four cubic quarter arcs. The
            // control offset 3.314 is 6 × 0.552, the same ratio the ray caps use at radius 1.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(12.0f, 6.5f)
                curveTo(8.686f, 6.5f, 6.0f, 9.186f, 6.0f, 12.5f)
                curveTo(6.0f, 15.814f, 8.686f, 18.5f, 12.0f, 18.5f)
                curveTo(15.314f, 18.5f, 18.0f, 15.814f, 18.0f, 12.5f)
                curveTo(18.0f, 9.186f, 15.314f, 6.5f, 12.0f, 6.5f)
                close()
            }
        }.build()

        // The builder block has just assigned the field, so this assertion always finds a value.
        return _brightnessMax!!
    }

/**
 * The suppression silences the naming check on the leading underscore. The field is private, so
 * only the getter above reads or writes it.
 */
@Suppress("ObjectPropertyName")
private var _brightnessMax: ImageVector? = null
