/*
 * Builds a 24 by 24 vector icon from one filled path of three closed contours and caches it in a
 * file-private variable. The first read of the extension property creates the ImageVector, and
 * every later read returns that same instance. The first contour is a narrow rounded bar on the
 * left. The second is a large outline on the right, and the third is an inset contour inside it.
 * The inset contour winds the other way, so the large shape draws as a ring instead of a solid
 * block.
 */
package one.premier.icons.general.clap

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral

/**
 * Holds the built icon for this file only. It stays null until the getter first runs and is never
 * reset afterwards.
 */
private var cachedIcon: ImageVector? = null

public val IconsGeneral.ClapLike01: ImageVector
    get() {
        // Returns the cached instance so the path data is parsed and built only once.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // The default size in dp matches the viewport, so at default size one path unit equals
        // 1dp.
        cachedIcon = ImageVector.Builder(
            name = "ClapLike01",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Color takes an ARGB value here, so 0xFF makes the fill fully opaque. Because stroke
            // is null, the stroke width, cap, join and miter settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This contour is a bar from x 1.496 to 3.296 and y 10.772 to 21.102. Its ends are
                // rounded with curves of 0.9 units, which is half of the 1.8 width.
                moveTo(2.396f, 10.772f)
                curveTo(1.896f, 10.772f, 1.496f, 11.172f, 1.496f, 11.672f)
                verticalLineTo(20.202f)
                curveTo(1.496f, 20.702f, 1.896f, 21.102f, 2.396f, 21.102f)
                curveTo(2.896f, 21.102f, 3.296f, 20.702f, 3.296f, 20.202f)
                verticalLineTo(11.672f)
                curveTo(3.296f, 11.172f, 2.896f, 10.772f, 2.396f, 10.772f)
                close()
                // This outer contour runs from x 5.096 to 23.296 and down to y 22.812. It goes up
                // the right edge, left along the top, down x 5.096 and right along the bottom.
                moveTo(23.296f, 14.232f)
                curveTo(23.296f, 13.522f, 23.096f, 12.902f, 22.726f, 12.412f)
                curveTo(23.166f, 11.672f, 23.146f, 11.012f, 23.116f, 10.742f)
                curveTo(23.096f, 10.222f, 22.916f, 9.582f, 22.486f, 9.082f)
                curveTo(22.056f, 8.572f, 21.396f, 8.202f, 20.446f, 8.202f)
                lineTo(16.106f, 8.072f)
                curveTo(16.316f, 7.112f, 16.446f, 6.412f, 16.486f, 5.752f)
                curveTo(16.596f, 3.992f, 16.056f, 3.062f, 14.496f, 2.312f)
                curveTo(12.526f, 1.382f, 11.296f, 2.632f, 9.256f, 4.702f)
                curveTo(8.676f, 5.292f, 7.996f, 5.972f, 7.186f, 6.742f)
                curveTo(5.426f, 8.412f, 5.096f, 9.712f, 5.096f, 11.672f)
                verticalLineTo(17.642f)
                curveTo(5.096f, 20.682f, 7.326f, 22.812f, 10.506f, 22.812f)
                horizontalLineTo(18.616f)
                curveTo(20.196f, 22.812f, 21.276f, 21.862f, 21.656f, 20.922f)
                curveTo(21.826f, 20.492f, 21.856f, 20.062f, 21.766f, 19.662f)
                curveTo(22.446f, 19.122f, 22.756f, 18.472f, 22.756f, 17.642f)
                curveTo(22.756f, 17.252f, 22.756f, 16.682f, 22.486f, 16.132f)
                curveTo(22.976f, 15.632f, 23.296f, 14.932f, 23.296f, 14.232f)
                close()
                // This contour traces the outline about 1.8 units inside the outer one, for
                // example x 6.896 against 5.096 and y 21.012 against 22.812. It goes down the
                // right side, left along the bottom, up the left side and right along the top,
                // which is the opposite winding. Under NonZero fill, the two windings cancel
                // inside it, so only the band between the contours is filled.
                moveTo(20.896f, 15.072f)
                curveTo(20.556f, 15.162f, 20.306f, 15.442f, 20.246f, 15.792f)
                curveTo(20.186f, 16.132f, 20.336f, 16.482f, 20.626f, 16.682f)
                curveTo(20.926f, 16.882f, 20.956f, 17.042f, 20.956f, 17.642f)
                curveTo(20.956f, 17.892f, 20.956f, 18.142f, 20.176f, 18.552f)
                curveTo(19.916f, 18.692f, 19.746f, 18.942f, 19.706f, 19.232f)
                curveTo(19.666f, 19.512f, 19.766f, 19.802f, 19.976f, 20.002f)
                curveTo(19.996f, 20.032f, 20.056f, 20.082f, 19.986f, 20.252f)
                curveTo(19.866f, 20.552f, 19.396f, 21.012f, 18.616f, 21.012f)
                horizontalLineTo(10.506f)
                curveTo(8.316f, 21.012f, 6.896f, 19.692f, 6.896f, 17.642f)
                verticalLineTo(11.672f)
                curveTo(6.896f, 10.152f, 7.046f, 9.352f, 8.416f, 8.052f)
                curveTo(9.256f, 7.262f, 9.946f, 6.562f, 10.536f, 5.962f)
                curveTo(12.136f, 4.342f, 12.736f, 3.822f, 13.256f, 3.822f)
                curveTo(13.406f, 3.822f, 13.556f, 3.862f, 13.726f, 3.942f)
                curveTo(14.556f, 4.342f, 14.756f, 4.552f, 14.686f, 5.632f)
                curveTo(14.646f, 6.292f, 14.476f, 7.092f, 14.226f, 8.292f)
                lineTo(14.126f, 8.752f)
                curveTo(14.076f, 9.012f, 14.136f, 9.282f, 14.306f, 9.492f)
                curveTo(14.466f, 9.702f, 14.716f, 9.822f, 14.976f, 9.832f)
                lineTo(20.416f, 10.002f)
                curveTo(21.256f, 10.002f, 21.316f, 10.622f, 21.316f, 10.812f)
                curveTo(21.316f, 10.852f, 21.326f, 10.932f, 21.326f, 10.962f)
                curveTo(21.336f, 11.012f, 21.366f, 11.402f, 20.876f, 11.872f)
                curveTo(20.666f, 12.062f, 20.566f, 12.352f, 20.606f, 12.642f)
                curveTo(20.636f, 12.922f, 20.816f, 13.172f, 21.066f, 13.312f)
                curveTo(21.426f, 13.502f, 21.496f, 13.912f, 21.496f, 14.232f)
                curveTo(21.496f, 14.522f, 21.216f, 14.982f, 20.896f, 15.072f)
                close()
            }
        }.build()
        // After the assignment above, cachedIcon is non-null, so the assertion cannot fail on this
        // path.
        return cachedIcon!!
    }
