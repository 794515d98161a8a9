/*
 * Lazily builds the 21-by-20 skip-intro icon on the first read of IconsRenritec.SkipIntro, stores
 * it in the private cachedSkipIntro field and returns the stored object on later reads. The vector
 * holds two identical right-pointing rounded triangles placed side by side. Their x ranges do not
 * overlap, so the order in which they are drawn has no visible effect.
 */
@file:JvmName("SkipIntroKt")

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

public val IconsRenritec.SkipIntro: ImageVector
    get() {
        if (cachedSkipIntro != null) {
            return cachedSkipIntro!!
        }
        // Width and height differ, 21 by 20, but each default size matches its viewport side. One
        // unit is therefore one dp on both axes, and the aspect ratio is kept.
        cachedSkipIntro = Builder(name = "SkipIntro", defaultWidth = 21.0.dp, defaultHeight =
                20.0.dp, viewportWidth = 21.0f, viewportHeight = 20.0f).apply {
            // This is the right-hand triangle: the left-hand one below shifted 9.167 units right
            // with the same y values. For example, its start x is 3.062 + 9.167 = 12.229 and its
            // tip is 10.11 + 9.167 = 19.277.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(12.229f, 3.523f)
                curveTo(11.709f, 3.503f, 11.211f, 3.727f, 10.88f, 4.128f)
                curveTo(10.614f, 4.451f, 10.553f, 4.849f, 10.527f, 5.139f)
                curveTo(10.5f, 5.441f, 10.5f, 5.825f, 10.5f, 6.264f)
                verticalLineTo(13.734f)
                curveTo(10.5f, 14.173f, 10.5f, 14.558f, 10.527f, 14.86f)
                curveTo(10.553f, 15.15f, 10.614f, 15.547f, 10.88f, 15.87f)
                curveTo(11.211f, 16.271f, 11.709f, 16.495f, 12.229f, 16.476f)
                curveTo(12.646f, 16.46f, 12.984f, 16.242f, 13.219f, 16.068f)
                curveTo(13.462f, 15.888f, 13.75f, 15.632f, 14.078f, 15.341f)
                // This is the lower edge, from the bottom corner toward the tip at about x 19.277,
                // y 10.
                lineTo(18.287f, 11.599f)
                curveTo(18.462f, 11.444f, 18.631f, 11.294f, 18.762f, 11.156f)
                curveTo(18.903f, 11.006f, 19.06f, 10.812f, 19.151f, 10.551f)
                curveTo(19.277f, 10.194f, 19.277f, 9.804f, 19.151f, 9.447f)
                curveTo(19.06f, 9.186f, 18.903f, 8.992f, 18.762f, 8.842f)
                curveTo(18.631f, 8.704f, 18.462f, 8.555f, 18.287f, 8.399f)
                curveTo(18.28f, 8.392f, 18.273f, 8.386f, 18.265f, 8.38f)
                lineTo(14.078f, 4.657f)
                curveTo(13.75f, 4.366f, 13.462f, 4.11f, 13.219f, 3.93f)
                curveTo(12.984f, 3.757f, 12.646f, 3.538f, 12.229f, 3.523f)
                close()
            }
            // The left-hand triangle spans x 1.333 to about 10.11 and y about 3.5 to 16.5. Its tip
            // stops 0.39 units short of the right triangle's flat side at x 10.5.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The path starts near the top corner, goes down the flat left side, crosses to
                // the tip, then runs back up to the start.
                moveTo(3.062f, 3.523f)
                curveTo(2.543f, 3.503f, 2.044f, 3.727f, 1.713f, 4.128f)
                curveTo(1.448f, 4.451f, 1.386f, 4.849f, 1.36f, 5.139f)
                curveTo(1.333f, 5.441f, 1.333f, 5.825f, 1.333f, 6.264f)
                verticalLineTo(13.734f)
                curveTo(1.333f, 14.173f, 1.333f, 14.558f, 1.36f, 14.86f)
                curveTo(1.386f, 15.15f, 1.448f, 15.547f, 1.713f, 15.87f)
                curveTo(2.044f, 16.271f, 2.543f, 16.495f, 3.062f, 16.476f)
                curveTo(3.48f, 16.46f, 3.818f, 16.242f, 4.052f, 16.068f)
                curveTo(4.296f, 15.888f, 4.583f, 15.632f, 4.911f, 15.341f)
                lineTo(9.12f, 11.599f)
                curveTo(9.296f, 11.444f, 9.464f, 11.294f, 9.595f, 11.156f)
                curveTo(9.737f, 11.006f, 9.893f, 10.812f, 9.985f, 10.551f)
                curveTo(10.11f, 10.194f, 10.11f, 9.804f, 9.985f, 9.447f)
                curveTo(9.893f, 9.186f, 9.737f, 8.992f, 9.595f, 8.842f)
                curveTo(9.464f, 8.704f, 9.296f, 8.555f, 9.12f, 8.399f)
                curveTo(9.113f, 8.392f, 9.106f, 8.386f, 9.099f, 8.38f)
                lineTo(4.911f, 4.657f)
                curveTo(4.583f, 4.366f, 4.296f, 4.11f, 4.052f, 3.93f)
                curveTo(3.818f, 3.757f, 3.48f, 3.538f, 3.062f, 3.523f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion holds here.
        return cachedSkipIntro!!
    }

private var cachedSkipIntro: ImageVector? = null
