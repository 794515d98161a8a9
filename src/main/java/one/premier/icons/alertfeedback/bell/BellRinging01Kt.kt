/*
 * Builds a 24 by 24 vector image from four single-contour filled paths the first time the
 * BellRinging01 extension property is read, stores it in a private file-level variable, and
 * returns that stored instance on later reads. The paths are a large body from y 2 to 17.455, a
 * smaller shape below it between y 19.168 and 22, and two small arcs in the upper corners that
 * mirror each other across x = 12. All four paths share the same fill colour and use the EvenOdd
 * rule.
 */
package one.premier.icons.alertfeedback.bell

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.alertfeedback.IconsAlertFeedback

/**
 * Null until the getter first runs, and the getter is the only code here that writes it.
 */
private var bellRinging01Icon: ImageVector? = null

public val IconsAlertFeedback.BellRinging01: ImageVector
    get() {
        // Local copy, so the null check and the returned value come from one read.
        val cached = bellRinging01Icon
        if (cached != null) return cached
        // The viewport matches the 24 dp default size, so path units equal dp at that size.
        val image = ImageVector.Builder(
            name = "BellRinging01", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Each path has one closed contour, so EvenOdd fills the same area as NonZero unless a
            // contour crosses itself. Each path is a separate call, so overlap between paths cuts
            // no holes and only paints the same colour again.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // The outline is mirrored about x = 12. This start x of 8.83 pairs with 15.174 on
                // the right side, and 8.83 + 15.174 = 24.004.
                moveTo(8.83f, 19.58f)
                curveTo(9.171f, 19.204f, 9.761f, 19.168f, 10.148f, 19.5f)
                curveTo(10.643f, 19.925f, 11.29f, 20.182f, 12.002f, 20.182f)
                curveTo(12.713f, 20.182f, 13.361f, 19.925f, 13.855f, 19.5f)
                curveTo(14.242f, 19.168f, 14.833f, 19.204f, 15.174f, 19.58f)
                curveTo(15.515f, 19.957f, 15.479f, 20.531f, 15.092f, 20.863f)
                curveTo(14.269f, 21.57f, 13.186f, 22.0f, 12.002f, 22.0f)
                curveTo(10.818f, 22.0f, 9.735f, 21.57f, 8.912f, 20.863f)
                curveTo(8.525f, 20.531f, 8.488f, 19.957f, 8.83f, 19.58f)
                close()
            }
            // Left corner arc, spanning roughly x 2 to 5.9.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // Mirrors the next path's start point, since 5.647 + 18.354 = 24.001 at the same y
                // of 2.735, so a change to one arc needs the matching change in the other.
                moveTo(5.647f, 2.735f)
                curveTo(5.9f, 3.172f, 5.741f, 3.727f, 5.292f, 3.974f)
                curveTo(4.407f, 4.459f, 3.859f, 5.385f, 3.869f, 6.373f)
                curveTo(3.874f, 6.875f, 3.46f, 7.286f, 2.944f, 7.291f)
                curveTo(2.428f, 7.296f, 2.005f, 6.893f, 2.0f, 6.391f)
                curveTo(1.983f, 4.74f, 2.896f, 3.201f, 4.374f, 2.39f)
                curveTo(4.823f, 2.143f, 5.393f, 2.298f, 5.647f, 2.735f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFF9F9F9)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // Right corner arc, whose outermost point reaches x 22.0.
                moveTo(18.354f, 2.735f)
                curveTo(18.607f, 2.298f, 19.177f, 2.143f, 19.626f, 2.39f)
                curveTo(21.104f, 3.201f, 22.017f, 4.74f, 22.0f, 6.391f)
                curveTo(21.995f, 6.893f, 21.572f, 7.296f, 21.056f, 7.291f)
                curveTo(20.541f, 7.286f, 20.126f, 6.875f, 20.132f, 6.373f)
                curveTo(20.142f, 5.385f, 19.593f, 4.459f, 18.708f, 3.974f)
                curveTo(18.259f, 3.727f, 18.1f, 3.172f, 18.354f, 2.735f)
                close()
            }
            // The main body spans x 2.892 to 21.112 and is mirrored left to right; for example,
            // 7.378 here and 16.626 on the right sum to 24.004.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(7.378f, 3.864f)
                curveTo(8.604f, 2.67f, 10.267f, 2.0f, 12.002f, 2.0f)
                curveTo(13.736f, 2.0f, 15.399f, 2.67f, 16.626f, 3.864f)
                curveTo(17.852f, 5.057f, 18.541f, 6.676f, 18.541f, 8.364f)
                curveTo(18.541f, 11.012f, 19.225f, 12.767f, 19.942f, 13.888f)
                // Short straight step of about 0.02 units between two curves, matched on the left
                // side from 4.051 to 4.062.
                lineTo(19.953f, 13.906f)
                curveTo(20.287f, 14.428f, 20.551f, 14.84f, 20.729f, 15.141f)
                curveTo(20.818f, 15.291f, 20.899f, 15.436f, 20.959f, 15.565f)
                curveTo(20.989f, 15.629f, 21.023f, 15.708f, 21.049f, 15.794f)
                curveTo(21.071f, 15.865f, 21.112f, 16.017f, 21.097f, 16.202f)
                curveTo(21.086f, 16.326f, 21.06f, 16.539f, 20.935f, 16.758f)
                curveTo(20.809f, 16.978f, 20.638f, 17.112f, 20.535f, 17.186f)
                curveTo(20.301f, 17.355f, 20.032f, 17.393f, 19.943f, 17.406f)
                lineTo(19.939f, 17.407f)
                curveTo(19.801f, 17.427f, 19.645f, 17.437f, 19.487f, 17.443f)
                curveTo(19.174f, 17.455f, 18.74f, 17.455f, 18.201f, 17.455f)
                // Flat bottom edge at y 17.455, running from x 18.201 back to 5.803.
                horizontalLineTo(5.803f)
                curveTo(5.263f, 17.455f, 4.83f, 17.455f, 4.517f, 17.443f)
                curveTo(4.359f, 17.437f, 4.203f, 17.427f, 4.065f, 17.407f)
                lineTo(4.061f, 17.406f)
                curveTo(3.971f, 17.393f, 3.703f, 17.355f, 3.469f, 17.186f)
                curveTo(3.366f, 17.112f, 3.194f, 16.978f, 3.069f, 16.758f)
                curveTo(2.944f, 16.539f, 2.918f, 16.326f, 2.907f, 16.202f)
                curveTo(2.892f, 16.017f, 2.933f, 15.865f, 2.955f, 15.794f)
                curveTo(2.981f, 15.708f, 3.015f, 15.629f, 3.045f, 15.565f)
                curveTo(3.105f, 15.436f, 3.186f, 15.291f, 3.275f, 15.141f)
                curveTo(3.453f, 14.84f, 3.717f, 14.427f, 4.051f, 13.906f)
                lineTo(4.062f, 13.888f)
                curveTo(4.779f, 12.767f, 5.462f, 11.012f, 5.462f, 8.364f)
                curveTo(5.462f, 6.676f, 6.151f, 5.057f, 7.378f, 3.864f)
                close()
            }
        }.build()
        // The cache is assigned only after build() has returned.
        bellRinging01Icon = image
        return image
    }
