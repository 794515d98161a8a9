/*
 * Lazily builds the skip-back icon as a Compose ImageVector on the first read of
 * IconsRenritec.SkipBack and stores it in the private cachedSkipBack field. Later reads return
 * that stored object without rebuilding it. The vector holds two filled paths: a rounded vertical
 * bar on the left, and a rounded triangle to its right whose tip points at the bar. JvmName
 * exposes the getter to Java as a static method on SkipBackKt.
 */
@file:JvmName("SkipBackKt")

package one.premier.icons.renritec

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val IconsRenritec.SkipBack: ImageVector
    get() {
        if (cachedSkipBack != null) {
            return cachedSkipBack!!
        }
        // The viewport and the default size are both 40, so one path unit equals one dp when the
        // icon is drawn at its default size.
        cachedSkipBack = Builder(name = "SkipBack", defaultWidth = 40.0.dp, defaultHeight =
                40.0.dp, viewportWidth = 40.0f, viewportHeight = 40.0f).apply {
            // No stroke is set, so the stroke width, cap, join and miter values here and on the
            // second path have no visible effect; only the opaque light fill is drawn.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The bar spans x 6.667 to 10 and y 6.666 to 33.333; its end curves have a radius
                // of about 1.667, half of its 3.333 width, so both caps are fully round.
                moveTo(8.333f, 6.666f)
                curveTo(9.254f, 6.666f, 10.0f, 7.412f, 10.0f, 8.333f)
                verticalLineTo(31.666f)
                curveTo(10.0f, 32.586f, 9.254f, 33.333f, 8.333f, 33.333f)
                curveTo(7.413f, 33.333f, 6.667f, 32.586f, 6.667f, 31.666f)
                verticalLineTo(8.333f)
                curveTo(6.667f, 7.412f, 7.413f, 6.666f, 8.333f, 6.666f)
                close()
            }
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The triangle's wide side sits at x 33.333, from about y 6.8 to 33.2, and its tip
                // is near x 14.264 at y 20; curves round all three corners.
                moveTo(29.996f, 6.8f)
                curveTo(31.012f, 6.799f, 31.972f, 7.261f, 32.605f, 8.054f)
                curveTo(33.109f, 8.685f, 33.23f, 9.445f, 33.281f, 10.008f)
                curveTo(33.333f, 10.586f, 33.333f, 11.316f, 33.333f, 12.14f)
                verticalLineTo(27.858f)
                curveTo(33.333f, 28.683f, 33.333f, 29.413f, 33.281f, 29.99f)
                curveTo(33.23f, 30.554f, 33.109f, 31.313f, 32.605f, 31.944f)
                curveTo(31.972f, 32.738f, 31.012f, 33.199f, 29.996f, 33.198f)
                curveTo(29.189f, 33.197f, 28.521f, 32.818f, 28.048f, 32.505f)
                curveTo(27.565f, 32.186f, 26.995f, 31.729f, 26.351f, 31.214f)
                // This is the straight lower edge, running from the bottom corner toward the tip;
                // the matching upper edge is the lineTo further down, back to the top corner.
                lineTo(16.514f, 23.345f)
                curveTo(16.111f, 23.022f, 15.727f, 22.715f, 15.431f, 22.432f)
                curveTo(15.113f, 22.129f, 14.755f, 21.726f, 14.547f, 21.169f)
                curveTo(14.264f, 20.415f, 14.264f, 19.584f, 14.547f, 18.83f)
                curveTo(14.755f, 18.273f, 15.113f, 17.87f, 15.431f, 17.566f)
                curveTo(15.727f, 17.283f, 16.11f, 16.977f, 16.514f, 16.654f)
                curveTo(16.53f, 16.641f, 16.546f, 16.628f, 16.562f, 16.616f)
                lineTo(26.351f, 8.784f)
                curveTo(26.995f, 8.269f, 27.565f, 7.813f, 28.048f, 7.493f)
                curveTo(28.521f, 7.181f, 29.189f, 6.801f, 29.996f, 6.8f)
                close()
            }
        }
        .build()
        return cachedSkipBack!!
    }

private var cachedSkipBack: ImageVector? = null
