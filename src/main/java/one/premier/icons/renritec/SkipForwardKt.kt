/*
 * Lazily builds the 20-by-20 skip-forward icon on the first read of IconsRenritec.SkipForward,
 * keeps it in the private cachedSkipForward field and returns that object on later reads. Its two
 * filled paths are a thin rounded bar on the right and a rounded triangle pointing right at it.
 * The shapes are the SkipBack shapes mirrored and halved: a SkipBack x maps to (40 - x) / 2, so
 * the SkipBack tip at 14.264 becomes 12.868 here.
 */
@file:JvmName("SkipForwardKt")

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

public val IconsRenritec.SkipForward: ImageVector
    get() {
        // Once built, the vector is reused; nothing in this file clears the field.
        if (cachedSkipForward != null) {
            return cachedSkipForward!!
        }
        cachedSkipForward = Builder(name = "SkipForward", defaultWidth = 20.0.dp, defaultHeight
                = 20.0.dp, viewportWidth = 20.0f, viewportHeight = 20.0f).apply {
            // The bar runs from x 15 to 16.666 and from y 3.334 to 16.667, and its ends are
            // rounded with a radius of 0.833, half its width.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(15.833f, 3.334f)
                curveTo(15.373f, 3.334f, 15.0f, 3.707f, 15.0f, 4.167f)
                verticalLineTo(15.834f)
                curveTo(15.0f, 16.294f, 15.373f, 16.667f, 15.833f, 16.667f)
                curveTo(16.293f, 16.667f, 16.666f, 16.294f, 16.666f, 15.834f)
                verticalLineTo(4.167f)
                curveTo(16.666f, 3.707f, 16.293f, 3.334f, 15.833f, 3.334f)
                close()
            }
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The triangle's flat side is at x 3.333, from about y 3.4 to 16.6, and its tip is
                // near x 12.868 at y 10.
                moveTo(5.001f, 3.401f)
                curveTo(4.494f, 3.401f, 4.014f, 3.631f, 3.697f, 4.028f)
                curveTo(3.445f, 4.344f, 3.385f, 4.723f, 3.359f, 5.005f)
                curveTo(3.333f, 5.294f, 3.333f, 5.659f, 3.333f, 6.071f)
                verticalLineTo(13.93f)
                curveTo(3.333f, 14.342f, 3.333f, 14.708f, 3.359f, 14.996f)
                curveTo(3.385f, 15.278f, 3.445f, 15.658f, 3.697f, 15.973f)
                curveTo(4.014f, 16.37f, 4.494f, 16.601f, 5.001f, 16.6f)
                curveTo(5.405f, 16.6f, 5.739f, 16.41f, 5.976f, 16.254f)
                curveTo(6.217f, 16.094f, 6.502f, 15.866f, 6.824f, 15.608f)
                // This is the lower edge, from the bottom-left corner toward the tip; the matching
                // upper edge is the lineTo a few steps down.
                lineTo(11.743f, 11.674f)
                curveTo(11.944f, 11.512f, 12.136f, 11.359f, 12.284f, 11.217f)
                curveTo(12.443f, 11.065f, 12.622f, 10.864f, 12.726f, 10.585f)
                curveTo(12.868f, 10.208f, 12.868f, 9.793f, 12.726f, 9.416f)
                curveTo(12.622f, 9.137f, 12.443f, 8.936f, 12.284f, 8.784f)
                curveTo(12.136f, 8.643f, 11.944f, 8.489f, 11.743f, 8.328f)
                curveTo(11.735f, 8.321f, 11.727f, 8.315f, 11.719f, 8.309f)
                lineTo(6.824f, 4.393f)
                curveTo(6.502f, 4.136f, 6.217f, 3.908f, 5.976f, 3.748f)
                curveTo(5.739f, 3.592f, 5.405f, 3.402f, 5.001f, 3.401f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion holds here.
        return cachedSkipForward!!
    }

private var cachedSkipForward: ImageVector? = null
